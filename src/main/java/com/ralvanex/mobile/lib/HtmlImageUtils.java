/*
 * Rewrites img tags in HTML. processHtmlImages starts a HtmlImageProcessor thread, which uses
 * buildImgTag to rebuild the text of a tag and buildResizedImgTag to make its replacement.
 * buildResizedImgTag checks image URLs over the network through isUrlReachable, so it belongs off
 * the Android main thread.
 */
package com.ralvanex.mobile.lib;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.htmlcleaner.TagNode;

public class HtmlImageUtils {

   public interface OnImagesProcessedListener {
      void onProcessed(String html);
   }

   /**
    * Rebuilds an img node as <img key="value" ... /> in the order of the node's attributes; any
    * other tag name gives null.
    */
   static String buildImgTag(TagNode node) {
      if ("img".equals(node.getName()) || "IMG".equals(node.getName())) {
         Map<String, String> attrs = node.getAttributes();
         Object[] keySet = attrs.keySet().toArray();
         String imgTag = "<img";
         for (Object key : keySet) {
            imgTag += " " + key + "=\"" + attrs.get(key) + "\"";
         }
         imgTag += " />";
         return imgTag;
      } else
         return null;
   }

   /**
    * For src, uses src plus suffix when that URL answers 200, otherwise the plain src if it
    * answers 200, otherwise returns "" so the tag is dropped. width is always replaced by the
    * given value, and added when missing. Example: src a.jpg with suffix _s becomes a.jpg_s when
    * that URL can be reached.
    */
   static String buildResizedImgTag(TagNode node, String suffix, String width) {

      String imgTag = "<img";

      if ("img".equals(node.getName()) || "IMG".equals(node.getName())) {
         Map<String, String> attrs = node.getAttributes();

         Object[] keySet = attrs.keySet().toArray();

         for (Object key : keySet) {
            if ("src".equals(key)) {
               if (isUrlReachable(attrs.get(key) + suffix)) {
                  imgTag += " " + key + "=\""
                        + attrs.get(key) + suffix + "\"";
               } else {
                  if (isUrlReachable(attrs.get(key))) {
                     imgTag += " " + key + "=\""
                           + attrs.get(key) + "\"";
                  } else {
                     return "";
                  }
               }
            } else if ("width".equals(key)) {
               imgTag += " " + key + "=\"" + width + "\"";
            } else {
               imgTag += " " + key + "=\"" + attrs.get(key)
                     + "\"";
            }
         }
         // Checks the whole tag text, so the word width anywhere, even inside a URL, stops the
         // attribute from being added.
         if (!imgTag.contains("width")) {
            imgTag += " width=\"" + width + "\"";
         }
         imgTag += " />";

         return imgTag;

      } else
         return null;
   }

   public static void processHtmlImages(String html, String suffix,
         String width, OnImagesProcessedListener listener) {
      // Null HTML gets its answer at once on the calling thread, and no thread is started.
      if (html == null) {
         listener.onProcessed(null);
         return;
      }
      new Thread(new HtmlImageProcessor(html, listener, suffix, width)).start();
   }

   /**
    * Only a 200 response counts as reachable; any exception, such as a malformed URL or a network
    * error, gives false.
    */
   public static boolean isUrlReachable(String strUrl) {
      boolean isReachable = true;
      try {
         URL url = new URL(strUrl);

         HttpURLConnection httpURLConnection = (HttpURLConnection) url
               .openConnection();

         isReachable = (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK);
      } catch (Exception e) {
         e.printStackTrace();
         isReachable = false;
      }
      return isReachable;
   }
}
