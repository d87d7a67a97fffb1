/*
 * A ContentProvider registered under the media store authority for tests. Its call answers every
 * request with the content URI of image 1 in EXTERNAL_CONTENT_URI under EXTRA_STREAM.
 */
package com.ralvanex.mobile;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's media store, which the platform asks for the content URI of a camera's output file. */
public class MediaStoreHost extends ContentProvider {

    /** Registers the media store for this test. */
    public static void register() {
        // A provider registered under MediaStore.AUTHORITY receives the resolver's calls for that
        // authority. Tests that need it call this before the code under test runs.
        Robolectric.buildContentProvider(MediaStoreHost.class).create(MediaStore.AUTHORITY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method and arguments are not checked; every call gets the same bundle.
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM,
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1));
        return out;
    }

    // Nothing else of the media store is used.
    @Override public boolean onCreate() { return true; }
    /**
     * query returns null, so any code that queries the media store through this provider gets no
     * cursor.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
