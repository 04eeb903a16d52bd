package com.belsabex.android.utils;

import android.content.Context;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import download.FileDirs;

/**
 * Turns scanned pages into one PDF: each image on its own A4 page, scaled to fit inside a 20 pt
 * margin and centred.
 */
public final class PdfConverter {

    private static final float MARGIN = 20;

    private PdfConverter() {
    }

    /**
     * @return the PDF in the office directory, or null when an image could not be read or the
     * file not written
     */
    public static File imagesToPdf(List<String> imagePaths, Context context) {
        File pdf = new File(FileDirs.getOfficeDir(context), "scan_" + System.currentTimeMillis() + ".pdf");
        Document document = new Document(PageSize.A4, MARGIN, MARGIN, MARGIN, MARGIN);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            PdfWriter.getInstance(document, out);
            document.open();
            float width = PageSize.A4.getWidth() - 2 * MARGIN;
            float height = PageSize.A4.getHeight() - 2 * MARGIN;
            for (String path : imagePaths) {
                Image image = Image.getInstance(path);
                image.scaleToFit(width, height);
                image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2,
                        (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);
                document.newPage();
                document.add(image);
            }
            document.close();
            return pdf;
        } catch (Exception e) {
            pdf.delete();
            return null;
        }
    }
}
