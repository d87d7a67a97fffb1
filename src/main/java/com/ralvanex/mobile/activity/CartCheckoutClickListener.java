/*
 * Collects the cart adapter's checked goods into one string and opens PayActivity with it under
 * the "cart_id" extra; nothing happens when there is no adapter or nothing is checked.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.data.ShoppingCarGoods;

class CartCheckoutClickListener implements View.OnClickListener{
    
    final ShoppingCartActivity cartActivity;
    
    CartCheckoutClickListener(ShoppingCartActivity act) {
	this.cartActivity = act;
    }

    @Override
    public void onClick(View v) {
	    if(cartActivity.cartAdapter!=null){
	       String cartId = "";
	        for(ShoppingCarGoods goods : cartActivity.cartAdapter.getCheckedGoods()){
	            // Each item appends a comma and then id|count, so two goods give ",12|1,15|2",
	            // with a leading comma.
	            cartId = cartId + ","+goods.getCart_id()+"|"+goods.getGoods_num();
	        }
	        if(cartId!=null&&!"".equals(cartId.trim())){
	            cartActivity.startActivity(new Intent(cartActivity, PayActivity.class).putExtra("cart_id", cartId));
	        }
	    }
    }
    
}
