package oracle.dss.dataView;

import java.io.InputStream;

import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.ObjectNode;

/**
 * A caller's concrete view over the abstract Dataview, as the graph will be: it sets up the
 * project's model, controller and paging control and counts the refreshes it is asked for.
 */
public class SalesView extends Dataview
{
    public int refreshes = 0;
    public ComponentHandle selected = null;
    private boolean swapAllowed = true;
    private final DataviewXML xml = new DataviewXML(this);

    public SalesView()
    {
        setModel(new ModelAdapter());
        setController(new ControllerAdapter(this) {});
        pagingControl = new PagingControl(this, getModel());
        addSubcomponent(pagingControl);
        positionPagingControl(getPagingControlPosition());
    }

    protected void refreshData() { refreshes++; }
    public int getViewType() { return VIEW_TYPE_TABLE; }
    public boolean readXML(InputStream stream, int reset) { return false; }
    public boolean setXML(String xml, int reset) { return false; }
    public void setSwapAllowed(boolean b) { swapAllowed = b; }
    public boolean isSwapAllowed() { return swapAllowed; }
    public PersistableAttributes getPersistableAttributes(PersistableAttributes a) { return a; }
    public boolean setXMLAsString(String xml) { return false; }
    protected ObjectNode getObjectNode(boolean all) { return getObjectNode(new ObjectNode("SalesView"), all); }
    protected DataviewXML getViewXML() { return xml; }
    protected void firePropertyChange(Object src, String p, Object o, Object n) { boundSupport.firePropertyChange(p, o, n); }
    public boolean selectObject(ComponentHandle h) { selected = h; return true; }
    public ComponentHandle getSelectedObject() { return selected; }
    public int getPresentationHeight() { return getHeight(); }
    public int getPresentationWidth() { return getWidth(); }
    public void setStartRow(int r) { }
    public int getStartRow() { return 0; }
    public void setStartColumn(int c) { }
    public int getStartColumn() { return 0; }
    public boolean isPrintOrPreviewMode() { return false; }
}
