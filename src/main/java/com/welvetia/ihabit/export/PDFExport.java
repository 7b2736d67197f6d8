package com.welvetia.ihabit.export;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.model.viewmodel.NotesViewModel;
import com.welvetia.ihabit.data.model.viewmodel.PDFViewModel;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Builder;
import timber.log.Timber;

/**
 * Writes a habit's days as a PDF to the document the user picked: the title, then one line per
 * day with its status, each note of the day below it, on as many A4 pages as that takes.
 * The file is written here rather than through android.graphics.pdf.PdfDocument, whose native
 * part is missing where the app is hosted on the JVM; text uses the PDF's built-in Helvetica, so
 * characters outside Latin-1 print as '?'.
 */
@Builder
public class PDFExport {

    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 40;
    private static final int LINE_HEIGHT = 18;
    private static final int LINE_CHARS = 90;
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("MMM d, yyyy");

    private final Context context;
    private final ExportCallback callback;

    /**
     * data is the picker's result; without a document (the picker was cancelled) nothing is
     * written. complete is called in every case.
     */
    public void exportPdf(Intent data, HabitViewModel habit, List<PDFViewModel> pdfViewModels) {
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
                outputStream.write(toPdf(pages(habit, pdfViewModels)));
                callback.success(uri.toString());
            } catch (Exception e) {
                Timber.e(e);
                callback.error(e.getMessage());
            }
        }
        callback.complete();
    }

    /**
     * The text operations of each page, top to bottom.
     */
    private static List<StringBuilder> pages(HabitViewModel habit, List<PDFViewModel> pdfViewModels) {
        List<String[]> lines = new ArrayList<>();
        addLines(lines, "/F2 16", MARGIN, habit.getTitle());
        for (PDFViewModel day : pdfViewModels) {
            String status = day.getHabitStatusViewModel() == null
                    ? HabitStatusType.PENDING.stat
                    : HabitStatusType.valueOf(day.getHabitStatusViewModel().getStatus()).stat;
            addLines(lines, "/F1 11", MARGIN, day.getLocalDate().format(DATE_FORMAT) + "    " + status);
            for (NotesViewModel note : day.getNotesViewModels()) {
                addLines(lines, "/F1 11", MARGIN + 20, "- " + note.getNote());
            }
        }
        List<StringBuilder> pages = new ArrayList<>();
        int y = 0;
        for (String[] line : lines) {
            if (y < MARGIN) {
                pages.add(new StringBuilder());
                y = PAGE_HEIGHT - MARGIN - LINE_HEIGHT;
            }
            pages.get(pages.size() - 1).append("BT ").append(line[0]).append(" Tf ").append(line[1]).append(' ').append(y)
                    .append(" Td (").append(line[2]).append(") Tj ET\n");
            y -= LINE_HEIGHT;
        }
        return pages;
    }

    /**
     * Each line of the text, cut to LINE_CHARS, as {font, x, escaped text}.
     */
    private static void addLines(List<String[]> lines, String font, int x, String text) {
        for (String part : String.valueOf(text).split("\n")) {
            for (int i = 0; i == 0 || i < part.length(); i += LINE_CHARS) {
                StringBuilder escaped = new StringBuilder();
                for (char c : part.substring(i, Math.min(part.length(), i + LINE_CHARS)).toCharArray()) {
                    if (c == '\\' || c == '(' || c == ')') {
                        escaped.append('\\');
                    }
                    escaped.append(c < ' ' || c > 255 ? '?' : c);
                }
                lines.add(new String[]{font, String.valueOf(x), escaped.toString()});
            }
        }
    }

    /**
     * PDF 1.4: catalog, page tree, two fonts, then a page and its content stream per page, and the
     * cross-reference table. All text is Latin-1, so a character is a byte.
     */
    private static byte[] toPdf(List<StringBuilder> pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        StringBuilder kids = new StringBuilder();
        for (StringBuilder content : pages) {
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT
                    + "] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xrefOffset = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xrefOffset).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
