package oracle.dss.util.gui.layout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;
import javax.swing.SwingConstants;

import oracle.dss.util.DataDirector;
import oracle.dss.util.PagingControlAttributes;

/**
 * The <code>CrosstabLayout</code> class is a component that provides the
 * 	visual adapter to the <code>Crosstab</code> view.
 */
public class CrosstabLayout extends Layout
{
	/**
	 * This implementation's crosstab adapter.
	 */
	protected Crosstab m_crosstab;
	/**
	 * A flag to specify whether the crosstab grid supplies the measure pivot
	 * 	utility.
	 */
	private boolean m_bMeasuresPivotable = true;	
	/**
	 * A popup manager that does not show the show/hide menu item.
	 */
	private PopupManager m_measuresPopupManager;

	/**
	 * The paging control attributes whose paging control visibility is
	 * 	kept in sync with this CrosstabLayout.
	 */
	private PagingControlAttributes m_pca = null;

	/**
	 * Constructs a CrosstabLayout control using default attributes.
	 */
	public CrosstabLayout()
	{
		init();
		updateTextUsingCorrectLocale();
	}
	
	/**
	 * Called in the constructor and when the locale is changed.
	 */
	protected void updateTextUsingCorrectLocale()
	{
		super.updateTextUsingCorrectLocale();
		
	    String sMeasures = m_rBundle.getString("Measures");
		m_popupManager.setRowName(m_rBundle.getString("Row"));
		m_popupManager.setColumnName(m_rBundle.getString("Column"));
		m_popupManager.setMeasureName(sMeasures);
		
		m_measuresPopupManager.setMeasureName(sMeasures);
		m_measuresPopupManager.updateTextUsingCorrectLocale();
	}
	
	/**
	 * Initialize the panel, create the necessary sub-components.
	 */
	private void init() {
		
		LayoutPivotListener pl =  new LayoutPivotListener();
		m_popupManager.setPivotListener(pl);
		m_popupManager.setPageLayoutComponent(m_pageEdgeLayers);
		
        m_crosstab = new Crosstab();
        m_crosstab.addPivotListener(new LayoutPivotListener());
        m_crosstab.setPopupManager(m_popupManager);

        // The measures popup manager must exist before setMeasuresPivotable, whose false branch
        // installs it, and before the constructor calls updateTextUsingCorrectLocale, which uses
        // it.
        m_measuresPopupManager = new PopupManager(this);
		// Both popup managers share one pivot listener, while the crosstab gets its own instance.
		m_measuresPopupManager.setPivotListener(pl);
		m_measuresPopupManager.setShowHideMenuItem(false);

		setMeasuresPivotable(true);
       
		m_crosstab.setAlignmentX(LEFT_ALIGNMENT);
		add(m_crosstab);
		
		m_componentListener = new ComponentAdapter() {
			public void componentResized(ComponentEvent evt) {
				resizeDescriptionLabel();
			}
		};
		addComponentListener(m_componentListener);
	}
	
	/**
	 * Sets the paging control attributes and updates the paging control
	 * checkbox from their paging control visibility.
	 */
	public void setPagingControlAttributes(PagingControlAttributes pca) {
		m_pca = pca;
		if(m_pca != null) {
			m_showPageItemsChkBox.setSelected(m_pca.isPagingControlVisible());
		}
	}
	
	public boolean apply()
	{
		if(m_pca != null) {
			// The checkbox-driven visibility is pushed to the paging attributes before the base
			// apply runs.
			m_pca.setPagingControlVisible(m_bPagingControlVisible);
		}
		return super.apply();
	}
	
	public String getDescriptionText()
	{
		// A null or empty description falls back to the bundle text.
		if(m_description != null && m_description.length() > 0) 
		{
			return m_description;
		}
		else
		{
			return m_rBundle.getString("crosstabLayoutDesc");
		}
	}

	/**
	 * Sets whether the crosstab grid supplies the measure pivot utility.
	 *
	 * @param bPivotable <code>true</code> if the grid supplies the cross-pivot
	 * 	utility, <code>false</code> otherwise.
	 */
	public void setMeasuresPivotable(boolean bPivotable)
	{
		m_bMeasuresPivotable = bPivotable;

		if (bPivotable)
		{
			m_crosstab.setGridPopupManager(m_popupManager);
		}
		else
		{
			m_crosstab.setGridPopupManager(m_measuresPopupManager);
			// Turning pivoting back on does not restore this measure layout component.
			m_popupManager.setMeasureLayoutComponent(null);
		}
	}
	
	/**
	 * Queries whether the crosstab grid supplies the measure pivot utility.
	 *
	 * @return True if the crosstab supplies the measure pivot utility, false otherwise
	 */
	public boolean isMeasuresPivotable()
	{
		return m_bMeasuresPivotable;
	}


	public String getHelpContextID()
	{
		// The ID starts with the runtime class name, so each subclass gets its own help IDs.
		if(m_bPagingControlVisible)
		{
			return new StringBuffer().append(getClass().getName()).append("_PageCtrl").toString();
		}
		else
		{
			return new StringBuffer().append(getClass().getName()).append("_NoPageCtrl").toString();
		}
	}
	
    /**
     * This method updates the display of the elements on each edge
     */
	protected void updateLayerDisplay()
	{
		super.updateLayerDisplay();

		// the page edge layers go into the paging component
		addLayersToPagingComponent(m_pageEdgeLayers, 2, true, true); 

		// row/column edges
    	Vector rowVector = getEdgeLayers(1);
   		String[] rows= new String[rowVector.size()];
   		rowVector.copyInto(rows);

    	Vector colVector = getEdgeLayers(0);
   		String[] cols= new String[colVector.size()];
   		colVector.copyInto(cols);

		m_crosstab.getColumnHeader().setItems(cols);
		m_crosstab.getRowHeader().setItems(rows);
		
	    // Measures on the row edge use vertical data points; any other edge uses horizontal ones.
	    if( m_layoutAccess.getMeasureEdge() == DataDirector.ROW_EDGE)
		    m_crosstab.setDataPointOrientation(SwingConstants.VERTICAL);
		else
			m_crosstab.setDataPointOrientation(SwingConstants.HORIZONTAL);
		
		m_crosstab.getDataPointGrid().setItems(m_layoutAccess.getMeasures("longName"));
	}
	
	/**
	 * Overridden to handle measure re-ordering on the cross tab
	 */
	protected boolean performPivot(int nSourceEdge, int nTargetEdge, int nSourceIndex, int nTargetIndex, boolean bRemoveSource)
	{
		// The single-pass loop lets each failed check break out to the final return false.
		do {
			int edge = -1;
			// Only a pivot from edge -1 to edge -1 is handled here as a measure reorder; any other
			// edge pair goes straight to the base class.
			if ((nSourceEdge != nTargetEdge) || (nSourceEdge != edge))
			{
				return super.performPivot(nSourceEdge, nTargetEdge, 
					nSourceIndex, nTargetIndex, bRemoveSource);
			}

			try
			{				
				if (super.performPivot(nSourceEdge, nTargetEdge, 
					nSourceIndex, nTargetIndex, bRemoveSource)) 
					return true;

				String[] sMarr = null;
				if (m_layoutAccess != null)
				{
					sMarr = m_layoutAccess.getMeasures("value");
					if (sMarr == null)
						break;
				}
				else
				{
					break;
				}
					
				int count = sMarr.length;
		
				// Make sure the indicies are within proper range before proceeding
				if (nSourceIndex <= -1 || nSourceIndex >=count || nTargetIndex <= -1 || nTargetIndex >= count)
					break;
	
				String[] temp = new String[sMarr.length];
				Vector vect = new Vector();
				for (int i=0; i<count; i++)
					vect.addElement(sMarr[i]);
				
				// get the source and target measure names at source and target positions
				String sSource = sMarr[nSourceIndex];
				String sTarget = sMarr[nTargetIndex];
				
				// A move removes the source and then inserts it, so measures A,B,C with source 0
				// and target 2 become B,C,A. Without removal the two entries swap, giving C,B,A.
				if (bRemoveSource)
				{
					vect.removeElementAt(nSourceIndex);
					vect.insertElementAt(sSource, nTargetIndex);
				}
				else
				{
					vect.setElementAt(sTarget, nSourceIndex);
					vect.setElementAt(sSource, nTargetIndex);
				}
	
				// Both branches keep the vector at count elements, so it fits temp exactly.
				vect.copyInto(temp);
				m_layoutAccess.setMeasures(temp);
			    return true;
			}
			catch (Exception e)
			{
				// Any exception is reported to the error handler and the method then returns
				// false.
				m_eh.error(e, getClass().getName(), "performPivot");
	        }
	
	    } while (false);

		return false;
	}
}
