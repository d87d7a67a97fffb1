/*
 * Shows a full-width dialog at the bottom of the screen with three linked wheels for choosing a
 * province, a city within it and a district within that city, reading rows from a local SQLite
 * file in StorageConfig.dataDir. build() must run first because it inflates the layout, creates
 * the dialog, opens the database and fills the wheels, and every setter after it works on objects
 * that build() creates. Turning a wheel reloads the wheels below it with the rows whose
 * area_parent_id matches the new choice. The chosen ids and names sit in package fields, which the
 * finish and close listeners read before they close the database and dismiss the dialog.
 */
package com.ralvanex.mobile.lib;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Area;

import java.util.ArrayList;

import adapter.AreaWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class AreaPickerDialog implements OnWheelChangedListener {

   /**
    * Receives the current choice when the finish button is pressed; each id is the decimal text of
    * the integer area_id column.
    */
   public interface OnAreaSelectedListener {
      void onAreaSelected(View view, String provinceId, String provinceName,
            String cityId, String cityName, String districtId,
            String districtName);
   }

   /**
    * Opened in build() and closed by either button listener; nothing here reopens it, so build()
    * must run again before rows can be loaded after a close.
    */
   public SQLiteDatabase      database;
   ArrayList<Area>            provinces;
   ArrayList<Area>            cities;
   ArrayList<Area>            districts;
   /**
    * The id and name of each level are always set together when that level's wheel is loaded or
    * turned, and both keep their previous value (null at first) when that level's query returns no
    * rows.
    */
   String                     provinceId;
   String                     provinceName;
   String                     cityId;
   String                     cityName;
   String                     districtId;
   String                     districtName;
   private WheelView          provinceWheel;
   private WheelView          cityWheel;
   private WheelView          districtWheel;
   private Button             closeButton;
   private Button             finishButton;
   Dialog                     dialog;
   private Context            context;
   private Display            display;

   /**
    * Only keeps the context and the default display; no view or dialog exists until build() runs.
    */
   public AreaPickerDialog(Context context) {
      this.context = context;
      WindowManager windowManager = (WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE);
      display = windowManager.getDefaultDisplay();
   }

   public AreaPickerDialog build() {
      View view = LayoutInflater.from(context).inflate(R.layout.area_pick,
            null);
      // Uses the display width in pixels so the sheet spans the screen.
      view.setMinimumWidth(display.getWidth());
      provinceWheel = (WheelView) view.findViewById(R.id.area_pick_province);
      cityWheel = (WheelView) view.findViewById(R.id.area_pick_city);
      districtWheel = (WheelView) view.findViewById(R.id.area_pick_district);
      closeButton = (Button) view.findViewById(R.id.area_pick_close);
      finishButton = (Button) view.findViewById(R.id.area_pick_finish);

      dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
      dialog.setContentView(view);
      Window window = dialog.getWindow();
      // Bottom-left gravity with zero offsets and full width holds the sheet against the bottom
      // edge.
      window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
      WindowManager.LayoutParams params = window.getAttributes();
      params.x = 0;
      params.y = 0;
      params.width = display.getWidth();
      window.setAttributes(params);

      closeButton.setOnClickListener(new CloseAreaPickerListener(this));
      provinceWheel.addChangingListener(this);
      cityWheel.addChangingListener(this);
      districtWheel.addChangingListener(this);

      // The database file is named area and lives in StorageConfig.dataDir; openOrCreateDatabase
      // makes an empty file if none exists.
      database = SQLiteDatabase.openOrCreateDatabase(StorageConfig.dataDir
            + "/" + "area", null);
      // Starts the chain: provinces load, then the cities of the first province, then the
      // districts of the first city.
      loadProvinces();

      return this;
   }

   /**
    * Must follow build(), because finishButton is only assigned there; until this is called, the
    * finish button has no click handler.
    */
   public AreaPickerDialog setOnFinishListener(OnAreaSelectedListener listener) {
      finishButton.setOnClickListener(new AreaSelectedClickListener(this,
            listener));
      return this;
   }

   public AreaPickerDialog setCancelable(boolean cancel) {
      dialog.setCancelable(cancel);
      return this;
   }

   public AreaPickerDialog setCanceledOnTouchOutside(boolean cancel) {
      dialog.setCanceledOnTouchOutside(cancel);
      return this;
   }

   public void show() {
      dialog.show();
   }

   /**
    * Any of the three wheels can fire this, and the wheel reference picks the level. Example:
    * turning the province wheel to index 2 stores the id and name of provinces[2] and reloads the
    * cities, which puts the city wheel back to 0 and reloads the districts, so lower levels always
    * return to their first entry.
    */
   @Override
   public void onChanged(WheelView wheel, int oldValue, int newValue) {
      if (wheel == provinceWheel) {
         provinceId = provinces.get(provinceWheel.getCurrentItem()).getArea_id();
         provinceName = provinces.get(provinceWheel.getCurrentItem()).getArea_name();
         loadCities(provinceId);
      } else if (wheel == cityWheel) {
         cityId = cities.get(cityWheel.getCurrentItem()).getArea_id();
         cityName = cities.get(cityWheel.getCurrentItem()).getArea_name();
         loadDistricts(cityId);
      } else if (wheel == districtWheel) {
         districtId = districts.get(districtWheel.getCurrentItem()).getArea_id();
         districtName = districts.get(districtWheel.getCurrentItem()).getArea_name();
      }
   }

   /**
    * When the query gives null or no rows, returns without setting an adapter, so the province
    * wheel stays empty; any exception is printed and not passed on.
    */
   private void loadProvinces() {
      try {
         provinces = queryProvinces();
         if ((provinces == null) || (provinces.size() == 0)) {
            return;
         }
         AreaWheelAdapter provinceAdapter = new AreaWheelAdapter(context, provinces);
         provinceWheel.setViewAdapter(provinceAdapter);
         // Seven rows show at once; the city and district wheels use the same count.
         provinceWheel.setVisibleItems(7);
         provinceWheel.setCurrentItem(0);
         provinceId = provinces.get(provinceWheel.getCurrentItem()).getArea_id();
         provinceName = provinces.get(provinceWheel.getCurrentItem())
               .getArea_name();
         loadCities(provinceId);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Reads every row with area_deep = 1 and turns the integer area_id into a string, for example
    * 11 becomes "11". Returns null only when rawQuery returns null; otherwise it returns a list,
    * which can be empty.
    */
   private ArrayList<Area> queryProvinces() {
      ArrayList<Area> provinces = null;
      Cursor cursor = database
            .rawQuery(
                  "SELECT area_id, area_name FROM mall_area WHERE area_deep = 1",
                  null);
      if (cursor != null) {
         int count = cursor.getCount();
         provinces = new ArrayList<Area>(count);
         if (cursor.moveToFirst()) {
            do {
               String area_name = cursor.getString(cursor
                     .getColumnIndex("area_name"));
               int area_id = cursor.getInt(cursor.getColumnIndex("area_id"));
               Area area = new Area();
               area.setArea_name(area_name);
               area.setArea_id(area_id + "");
               provinces.add(area);
            } while (cursor.moveToNext());
         }
      }
      return provinces;
   }

   /**
    * Maps rows the same way as queryProvinces, but selects the children of parent_id. The id is
    * written straight into the SQL text, so it must be a numeric string like the ones the mappers
    * produce.
    */
   private ArrayList<Area> queryChildAreas(String parent_id) {
      ArrayList<Area> province = null;
      Cursor cursor = database.rawQuery(
            "SELECT area_id, area_name FROM mall_area WHERE area_parent_id = "
                  + parent_id, null);
      if (cursor != null) {
         int count = cursor.getCount();
         province = new ArrayList<Area>(count);
         if (cursor.moveToFirst()) {
            do {
               String area_name = cursor.getString(cursor
                     .getColumnIndex("area_name"));
               int area_id = cursor.getInt(cursor.getColumnIndex("area_id"));
               Area area = new Area();
               area.setArea_name(area_name);
               area.setArea_id(area_id + "");
               province.add(area);
            } while (cursor.moveToNext());
         }
      }
      return province;
   }

   private void loadCities(String province_id) {
      try {
         cities = queryChildAreas(province_id);
         if ((cities == null) || (cities.size() == 0)) {
            return;
         }
         AreaWheelAdapter cityAdapter = new AreaWheelAdapter(context, cities);
         cityWheel.setViewAdapter(cityAdapter);
         cityWheel.setVisibleItems(7);
         cityWheel.setCurrentItem(0);
         cityId = cities.get(cityWheel.getCurrentItem()).getArea_id();
         cityName = cities.get(cityWheel.getCurrentItem()).getArea_name();
         loadDistricts(cityId);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Last step of the chain; after filling the district wheel it also calls dialog.show(), so
    * every load that finds districts shows the dialog.
    */
   private void loadDistricts(String city_id) {
      try {
         districts = queryChildAreas(city_id);
         if ((districts == null) || (districts.size() == 0)) {
            return;
         }
         AreaWheelAdapter districtAdapter = new AreaWheelAdapter(context, districts);
         districtWheel.setViewAdapter(districtAdapter);
         districtWheel.setVisibleItems(7);
         districtWheel.setCurrentItem(0);
         districtId = districts.get(districtWheel.getCurrentItem()).getArea_id();
         districtName = districts.get(districtWheel.getCurrentItem())
               .getArea_name();
         dialog.show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
