/*
 * Copies the default Realm database file to a document named by an Intent's data Uri, or replaces
 * it from one, and reports each outcome through Callback. Both methods open a Realm instance to
 * find the database path and keep it open while copying. Any exception is logged with Timber and
 * passed to callback.error. Context and callback must be set through the constructor or builder
 * before either method is called.
 */
package com.welvetia.ihabit.data.storage;

import android.content.Context;
import android.content.Intent;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
@ToString
public class RealmBackupRestore {
    private Context context;
    private Callback callback;

    public void backUp(Intent intent) {
        FileInputStream inputStream = null;
        OutputStream outputStream = null;

        try (Realm realm = Realm.getDefaultInstance()) {
            inputStream = new FileInputStream(new File(realm.getPath()));
            // The Intent's data Uri is the backup destination, and the content resolver opens it
            // for writing.
            outputStream = context.getContentResolver().openOutputStream(intent.getData());

            IOUtils.copy(inputStream, outputStream);
            // Closed before success is reported: a provider may commit the document only on close.
            outputStream.close();

            // This reports the Uri's path component, which for a content Uri need not be a real
            // filesystem path.
            callback.backUpSuccess(intent.getData().getPath());
        } catch (Exception e) {
            Timber.e(e);

            // getLocalizedMessage can return null, so the callback may receive a null message.
            callback.error(e.getLocalizedMessage());
        } finally {
            // Close errors here are only logged; the copy's own close came before success.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    // In the success path this stream is already closed, and closing it again has
                    // no effect under the Closeable contract.
                    outputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    public void restore(Intent intent) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try (Realm realm = Realm.getDefaultInstance()) {
            inputStream = context.getContentResolver().openInputStream(intent.getData());
            // The backup is copied beside the database and then renamed over it, so a failed copy
            // leaves the database whole and instances still open keep the file they opened.
            File database = new File(realm.getPath());
            // A database at path P is staged at P.restore. A later restore truncates any partial
            // staging file left by a failed attempt.
            File restored = new File(database.getPath() + ".restore");
            outputStream = new FileOutputStream(restored);

            IOUtils.copy(inputStream, outputStream);
            outputStream.close();

            // renameTo reports failure only through its false return, so it is turned into an
            // IOException to reach the error callback. In that case the staging file stays on
            // disk.
            if (!restored.renameTo(database)) {
                throw new IOException("Cannot replace " + database);
            }

            callback.restoreSuccess();
        } catch (Exception e) {
            Timber.e(e);

            callback.error(e.getLocalizedMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Methods are called synchronously on the thread that called backUp or restore. If a success
     * method throws, error is also called for the same operation.
     */
    public interface Callback {
        void backUpSuccess(String filePath);

        void restoreSuccess();

        void error(String errorMessage);
    }
}
