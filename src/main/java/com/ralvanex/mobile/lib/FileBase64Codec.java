/*
 * Reads a whole file into memory and returns it as Base64 text with Android's DEFAULT flags, which
 * break the output into lines.
 */
package com.ralvanex.mobile.lib;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileBase64Codec {

   /**
    * 读取本地文件并编码为Base64字符串
    */
   public static String EncodeFileToBase64(String videoPath) throws Exception {
      byte[] data = readFileBytes(videoPath);
      return Base64.encodeToString(data,Base64.DEFAULT );
   }

   /**
    * 从文件中读取数据为字节数组
    */
   public static byte[] readFileBytes(String videoPath) throws Exception {
      InputStream is = null;
      ByteArrayOutputStream baos = null;
      byte[] data = null;
      try {
         File file = new File(videoPath);
         // A missing path or a directory gives null instead of an exception.
         if (file.exists() && !file.isDirectory()) {

            // Copies the file in 2048-byte chunks until read returns -1 at the end of the file.
            byte[] temp = new byte[2048];
            is = new FileInputStream(file);
            baos = new ByteArrayOutputStream(2048);
            int len = 0;
            while ((len = is.read(temp)) != -1) {
               baos.write(temp, 0, len);
            }
            data = baos.toByteArray();
            return data;
         } else {
            return data;
         }

      } catch (Exception e) {
         // Any error while reading is replaced by a new Exception with no message or cause; the
         // finally block still closes any stream that was opened.
         throw new Exception();
      } finally {
         if (baos != null) {
            baos.close();
         }
         if (is != null) {
            is.close();
         }
      }
   }
}
