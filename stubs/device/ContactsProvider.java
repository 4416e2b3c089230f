// Stand-in for the device's contacts database: names and phones, in memory.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsProvider extends ContentProvider {
    private final Map<Long, String> names = new HashMap<>();
    private final List<ContentValues> phones = new ArrayList<>();
    private long lastRawContactId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (uri.getPath().startsWith("/raw_contacts")) return ContentUris.withAppendedId(uri, ++lastRawContactId);
        String mimeType = values.getAsString(Data.MIMETYPE);
        if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
            names.put(values.getAsLong(Data.RAW_CONTACT_ID), values.getAsString(StructuredName.DISPLAY_NAME));
        } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
            phones.add(values);
        }
        return uri;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues phone : phones) {
            cursor.newRow().add(Phone.DISPLAY_NAME, names.get(phone.getAsLong(Data.RAW_CONTACT_ID)))
                    .add(Phone.NUMBER, phone.getAsString(Phone.NUMBER));
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deletes and updates change nothing here and report 0 rows, unlike Android's contacts
     * provider.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
