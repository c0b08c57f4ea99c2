/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider (not
 * served by any registry): hands the app's credentials source to the VPN service side, written from the
 * project's callers. */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.sdk.vpn.service.credentials.CredentialsSource;

public class CredentialsContentProvider extends ContentProvider {
    private static volatile CredentialsSource source;

    /** Sets the source the VPN service loads credentials from. */
    public static void l(CredentialsSource credentialsSource) {
        source = credentialsSource;
    }

    public static CredentialsSource getSource() {
        return source;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
