/*
 * Accepts objects at integer positions and reports through isOpen whether it is open.
 */
package app.pdf.tag;

public interface ElementSink {

    public void put(int idx, Object obj);

    public boolean isOpen();

}
