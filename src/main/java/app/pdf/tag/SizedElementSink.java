/*
 * ElementSink that can also report its element count and whether it is empty.
 */
package app.pdf.tag;

public interface SizedElementSink extends ElementSink {

    public int size();

    public boolean isEmpty();

}
