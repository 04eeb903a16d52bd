/*
 * Returns a PdfObject value for the given PDF attribute name.
 */
package app.pdf.tag;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

public interface AttributeResolver {
    public PdfObject resolveAttribute(PdfName attrName);
}
