/*
 * Runs on the thread started by HtmlImageUtils.processHtmlImages. It finds every img tag, rebuilds
 * the text of each tag, and where that text appears in the HTML it replaces it with a resized tag.
 * The callback always fires once on this worker thread, with the new HTML, or with null when
 * parsing finds nothing or an exception occurs.
 */
package com.ralvanex.mobile.lib;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;

class HtmlImageProcessor implements Runnable {
   private final HtmlImageUtils.OnImagesProcessedListener callback;
   private final String suffix;
   private final String url;
   private final String width;

   HtmlImageProcessor(String url, HtmlImageUtils.OnImagesProcessedListener callback, String suffix, String width) {
      this.url = url;
      this.callback = callback;
      this.suffix = suffix;
      this.width = width;
   }

   @Override
   public void run() {
      try {
         HtmlCleaner cleaner = new HtmlCleaner();
         // Parsing runs on a lowercased copy, so a rebuilt tag matches only text in the original
         // HTML that is exactly the same, such as lowercase attributes in double quotes ending in
         // " />".
         TagNode[] imgs = cleaner.clean(url.toLowerCase()).getElementsByName("img", true);
         if (imgs == null) {
            callback.onProcessed(null);
            return;
         }
         String html = url;
         for (TagNode tempNode : imgs) {
            String imgTag = HtmlImageUtils.buildImgTag(tempNode);
            // Tags whose rebuilt text is not found stay as they are; when the replacement is an
            // empty string, the tag is removed.
            if (html.contains(imgTag)) {
               html = html.replace(imgTag,
                     HtmlImageUtils.buildResizedImgTag(tempNode, suffix, width));
            }
         }
         callback.onProcessed(html);
      } catch (Exception e) {
         e.printStackTrace();
         callback.onProcessed(null);
      }
   }
}
