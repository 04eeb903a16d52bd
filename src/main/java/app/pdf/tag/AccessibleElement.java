package app.pdf.tag;

import com.itextpdf.text.AccessibleElementId;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

import java.util.HashMap;

/**
 * Element that carries an id, a role, an inline flag and PDF attributes stored by key.
 * getAccessibleAttributes returns them all as one HashMap.
 */
public interface AccessibleElement {

    /** Gets unique id. */
    public AccessibleElementId getId();

    /** Sets unique id. */
    public void setId(AccessibleElementId id);

    /** Gets the role. */
    public PdfName getRole();

    /** Sets the role. */
    public void setRole(PdfName role);

    /** Check whether element is inline-level */
    public boolean isInline();

    /** Gets accessible attribute with specified key. */
    public PdfObject getAccessibleAttribute(PdfName key);

    /** Sets accessible attribute. */
    public void setAccessibleAttribute(PdfName key, PdfObject value);

    /** Gets all the attributes. */
    public HashMap<PdfName, PdfObject> getAccessibleAttributes();
}
