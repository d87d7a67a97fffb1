/*
 * Creates the app's data folder and copies the bundled asset "area" into it once. Callers must run
 * createDirectories before initConfig, because FileOutputStream does not create the missing
 * dataDir. Otherwise the copy fails with an IOException that is only printed.
 */
package com.ralvanex.mobile.lib;

import android.content.Context;

import com.ralvanex.mobile.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders under BaseApplication.appDir, and the bundled files copied into them. The
 * area database that AreaPickerDialog opens is kept in dataDir.
 */
public class StorageConfig {

    /**
     * Computed once, when the class is first loaded, from appDir's value at that moment. A later
     * change to appDir does not move dataDir.
     */
    public static String dataDir = BaseApplication.appDir + File.separator + "Data";

    private Context context;

    public StorageConfig(Context context) {
        this.context = context;
    }

    /** BaseApplication has made the app and picture directories; the data directory goes beside them. */
    public void createDirectories() {
        // mkdirs also makes any missing parent folders and does nothing when the folder exists.
        // Its boolean result is not checked.
        new File(dataDir).mkdirs();
    }

    /**
     * Copies the asset "area" to dataDir/area when that file is not there yet. An existing copy
     * is kept as it is. A failed copy is printed.
     */
    public void initConfig() {
        File area = new File(dataDir, "area");
        if (area.exists()) {
            return;
        }
        try {
            InputStream in = context.getAssets().open("area");
            OutputStream out = new FileOutputStream(area);
            try {
                // The copy goes through in 8192-byte chunks. Only the count actually read is
                // written, so the last partial chunk is copied exactly.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
