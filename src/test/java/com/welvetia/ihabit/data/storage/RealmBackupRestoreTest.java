/*
 * Tests backing up the Realm data to a document behind a content URI and restoring it from there.
 * Robolectric's shadow content resolver routes that URI's output into an in-memory buffer and
 * serves the same bytes back as its input. Tags are written and read through TagRepositoryImpl.
 * Every callback is appended to `calls`, so each test checks both the data that ends up in the
 * database and the order of success and error reports.
 */
package com.welvetia.ihabit.data.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvetia.ihabit.data.AppRealm;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.repository.impl.TagRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RealmBackupRestoreTest {

    /**
     * Callback events in arrival order, such as "backup /habits.backup", "error" or "restored";
     * each test instance starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final TagRepositoryImpl tags = new TagRepositoryImpl();

    /**
     * Blocks on the repository query and keeps only the names, so assertions compare plain strings
     * in the order findAll returns them.
     */
    private List<String> tagNames() {
        return tags.findAll().blockingGet().stream().map(TagViewModel::getName).collect(Collectors.toList());
    }

    private void saveTag(String id, String name) {
        tags.createUpdate(TagViewModel.builder().id(id).name(name).habitViewModels(new ArrayList<>()).build()).blockingGet();
    }

    /**
     * The callback only records what happened and does no work of its own, so a test can check
     * every success or error call afterwards.
     */
    private RealmBackupRestore backupRestore(Context context) {
        return RealmBackupRestore.builder().context(context)
                .callback(new RealmBackupRestore.Callback() {
                    @Override public void backUpSuccess(String filePath) { calls.add("backup " + filePath); }
                    @Override public void restoreSuccess() { calls.add("restored"); }
                    @Override public void error(String errorMessage) { calls.add("error"); }
                }).build();
    }

    @Test
    public void aBackupRestoredAfterLaterChangesBringsBackItsData() {
        Context context = RuntimeEnvironment.getApplication();
        // The document the user picks, behind a content URI.
        Uri document = Uri.parse("content://documents/habits.backup");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(context.getContentResolver()).registerOutputStream(document, written);
        // The supplier copies the buffer at read time rather than at registration, so the restore
        // sees the bytes the earlier backup wrote.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(document,
                () -> new ByteArrayInputStream(written.toByteArray()));
        RealmBackupRestore backupRestore = backupRestore(context);

        saveTag("t1", "before");
        backupRestore.backUp(new Intent().setData(document));
        tags.deleteById("t1").blockingAwait();
        saveTag("t2", "after");
        // No stream is registered for this URI, so this backup reports an error. It must leave the
        // first backup's document and the current data alone.
        backupRestore.backUp(new Intent().setData(Uri.parse("content://documents/unknown")));
        assertEquals(List.of("after"), tagNames());

        backupRestore.restore(new Intent().setData(document));
        // The app restarts after a restore.
        AppRealm.start(context);
        assertEquals(List.of("before"), tagNames());
        assertEquals(List.of("backup /habits.backup", "error", "restored"), calls);
    }

    @Test
    public void aRestoreWhoseDocumentCannotBeReadKeepsTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        Uri document = Uri.parse("content://documents/unreadable.backup");
        // Every read throws, so the restore fails while it reads the document, before it can
        // replace anything.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(document, () -> new InputStream() {
            @Override public int read() throws IOException { throw new IOException("The document is not available"); }
        });
        saveTag("t1", "kept");

        backupRestore(context).restore(new Intent().setData(document));
        AppRealm.start(context);
        assertEquals(List.of("kept"), tagNames());
        // Only the error is reported; no "restored" follows the failed read.
        assertEquals(List.of("error"), calls);
    }
}
