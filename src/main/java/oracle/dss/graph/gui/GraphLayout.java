/*
 * Builds a graph-specific layout editor: a page-items row, a series row and a group row of
 * drag-and-drop paging components, plus a measures area and a preview image chosen from the
 * graph's type code. setGraph must come first, because it fixes m_type and the image and help IDs
 * that every later step reads, and setLayoutContext then loads a LayoutAccess and rejects graph
 * types that lack enough measures. updateLayerDisplay rebuilds the panels through createInnerPanel
 * and fills the paging components from the layout. apply or getLayoutAccess turns the current
 * arrangement back into a String[][] layout through applyChangesToLayoutAccess. Scatter, polar,
 * bubble and stock types pick measures from per-role combo boxes in MeasurePanel, while the other
 * types only list the measures.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.pivot.PagingComponent;
import oracle.bali.ewt.scrolling.ArrowBox;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.LayoutPageItem;
import oracle.dss.util.gui.layout.LayoutPagingComponent;
import oracle.dss.util.help.HelpContext;

/**
 * <code>GraphLayout</code> is the Graph specific
 * implementation of the Layout interface. It displays four components to the user:
 * <UL>
 * <LI> Series page items paging component </LI>
 * <LI> Group page items paging component </LI>
 * <LI> Measure labels paging component </LI>
 * <LI> Image that is displayed depending on the Graph type </LI>
 * </UL>
 * The <code>GraphLayout</code> can be configurable to have page items or not by
 * invoking method <code>hidePagingControlOptions</code>.
 *
 * @see Layout
 * @instantiable Yes
 * @UIType API
 */

public class GraphLayout extends Layout implements HelpContext
{
	/**
	 *  the default graph type
	 */
	public static final int DEFAULT = 0;
	/**
	 *  the polar graph type
	 */
	public static final int POLAR = 1;
	/**
	 *  the scatter graph type
	 */
	public static final int SCATTER = 2;
	/**
	 *  the bubble graph type
	 */
	public static final int BUBBLE = 3;
	/**
	 *  a stock graph type
	 */
	public static final int STOCK = 4;
	/**
	 *  the pie or ring graph type
	 */
	public static final int PIE = 5;

	/**
	 *  the graphical representation of the graph
	 */
	protected UIGraph m_graph = null;
	/**
	 *  the series paging component
	 */
	protected LayoutPagingComponent m_seriesEdgeLayers = null;
	/**
	 *  the group paging component
	 */
	protected LayoutPagingComponent m_groupEdgeLayers = null;
	/**
	 *  the panel that contains the measures
	 */
	protected JPanel m_measurePanel = null;
	/**
	 *  the scroll pane
	 */
	protected JScrollPane m_scrollPane = null;
	/**
	 *  the label that represents the measure panel
	 */
	protected JLabel m_measureLabel = null;
	/**
	 *  the panel that contains the measures
	 */
	protected MeasurePanel m_innerMeasurePanel = null;
	/**
	 *  the graph image panel
	 */
	protected JPanel m_imagePanel = null;
	/**
	 *  the south panel
	 */
	protected JPanel m_southPanel = null;
	/**
	 *  the middle panel
	 */
	protected JPanel m_middlePanel = null;
	/**
	 *  the series panel
	 */
	protected JPanel m_seriesPanel = null;
	/**
	 *  the group panel
	 */
	protected JPanel m_groupPanel = null;
	/**
	 *  a label for the image
	 */
	protected JLabel m_image = null;
	/**
	 *  the image component
	 */
	protected JComponent m_imageComponent = null;
	/**
	 *  the maximum width of the measure
	 */
	protected int m_maxMeasureWidth;
	/**
	 *  the width of the measure panel
	 */
	protected int m_measurePanelWidth;
	/**
	 *  the height of the measure panel
	 */
	protected int m_measurePanelHeight;
	/**
	 *  true if the series is visible.
	 */
	protected boolean m_bSeriesVisible = true;
	/**
	 *  true if the group is visible.
	 */
	protected boolean m_bGroupVisible = true;
	/**
	 *  a label for the series
	 */
	protected JLabel m_seriesLabel = null;
	/**
	 *  a label for the group
	 */
	protected JLabel m_groupLabel = null;
	/**
	 *  the series text
	 */
	protected String m_seriesTxt = new String();
	/**
	 *  the group text
	 */
	protected String m_groupTxt = new String();
	/**
	 *  the series popup text
	 */
	protected String m_seriesPopupTxt = new String();
	/**
	 *  the group popup text
	 */
	protected String m_groupPopupTxt = new String();
	/**
	 *  the image file
	 */
	protected String m_imageFile = new String();
	/**
	 *  the error string
	 */
	protected String m_errorString = new String();
	/**
	 *  the user-specified label for measure panel
	 */
	protected String m_measureText = null;
	/**
	 * Bundle that every localized string in this class and in MeasurePanel is read from;
	 * updateResourceBundle replaces it.
	 */
	private ResourceBundle rBundle;
	/**
	 * Coarse category (DEFAULT, POLAR, SCATTER, BUBBLE, STOCK or PIE) that convertGraphTypeToType
	 * derives from the graph's type code in setGraph; it decides combo boxes versus a plain list
	 * and whether the series row is hidden.
	 */
	private int m_type;
	boolean isSetFocus = true;
	/**
	 *  true if hide the paging control options.
	 */
	protected boolean m_hidePagingControl = false;
	/**
	 *  the application name String
	 */
	protected String m_applicationName;
	/**
	 *  the help ID
	 */
	protected String m_helpID = null;

	/**
	 * Row-label texts, filled from the bundle keys ending in a colon by
	 * updateTextUsingCorrectLocale; updatePopupManagerRowAndColumnNames picks from them by graph
	 * type, and they may carry a mnemonic marker that StringUtils strips.
	 */
	protected String m_rPoints = "";
	protected String m_rLines = "";
	protected String m_rGroups = "";
	protected String m_rBars = "";
	protected String m_rSlices = "";
	protected String m_rPies = "";
	protected String m_rRings = "";
	protected String m_rBubbles = "";
	protected String m_rOctagons = "";
	protected String m_rCubes = "";
	protected String m_rDiamonds = "";
	protected String m_rAreas = "";
	protected String m_rSeries = "";
	protected String m_rRibbons = "";
	protected String m_rPyramids = "";
	protected String m_rMeasuresColon = "";
	protected String m_rMeasures = "";
	protected String m_rMeasure = "";
	protected String m_rInsufficient = "";
	protected String m_rUnique = "";
	protected String m_rPanelWidth = "";
	protected String m_rHidePaging = "";
	protected String m_rShowPaging = "";

	/**
	 * Matching popup names from the "...ForPopup" bundle keys, handed to the popup manager as row
	 * and column names.
	 */
	protected String m_pPoints = "";
	protected String m_pLines = "";
	protected String m_pGroups = "";
	protected String m_pBars = "";
	protected String m_pSlices = "";
	protected String m_pPies = "";
	protected String m_pRings = "";
	protected String m_pBubbles = "";
	protected String m_pOctagons = "";
	protected String m_pCubes = "";
	protected String m_pDiamonds = "";
	protected String m_pAreas = "";
	protected String m_pSeries = "";
	protected String m_pRibbons = "";
	protected String m_pPyramids = "";
	protected String m_pMeasuresColon = "";
		
	/**
	 * When set, exceptions in isCombinationType and applyChangesToLayoutAccess go here; when it is
	 * null they are printed to standard error.
	 */
	protected ErrorHandler m_eh = null;
	
	/**
	 * Read and written only through setHelpEnabled and isHelpEnabled.
	 */
	protected boolean m_bHelpEnabled = true;
	/**
	 * Help provider instance
	 */
	protected HelpProvider m_helpProvider;
	/**
	 * Help context ID
	 */
	protected String m_strHelpContextID;

	/**
	 * Fragments stored in m_helpID by updateImageFileAndHelpID and joined into the string that
	 * getHelpContextID returns.
	 */
	private static final String a_barclust = "BarClust";
	private static final String a_barstack = "BarStack";
	private static final String a_line = "Line";
	private static final String a_point = "Point";
	private static final String a_area = "Area";
	private static final String a_combination = "Combination";
	private static final String a_pareto = "Pareto";
	private static final String a_piering = "PieRing";
	private static final String a_pieringbar = "PieRingBar";
	private static final String a_multipie = "MultiPie";
	private static final String a_multiring = "MultiRing";
	private static final String a_polar = "Polar";
	private static final String a_radar = "Radar";
	private static final String a_scatter = "Scatter";
	private static final String a_bubble = "Bubble";
	private static final String a_stockhilo = "Stock_HILO_Close";
	private static final String a_stockhilovolume = "Stock_HILO_Close_Volume";
	private static final String a_stockohlc = "Stock_OHLC_Candle";
	private static final String a_stockohlcvolume = "Stock_OHLC_Candle_Volume";
	private static final String a_3Dbar = "ThreeD_Bar";
	private static final String a_3Dcube = "ThreeD_Cube";
	private static final String a_3Darea = "ThreeD_Area";
	private static final String a_3Dribbon = "ThreeD_Ribbon";
	private static final String a_3Dsurface = "ThreeD_Surface";
	private static final String a_other = "Other";

	/**
	 * Method names passed to the ErrorHandler to identify where an error occurred.
	 */
	private static final String m_isCombinationType = "isCombinationType";
	private static final String m_applyChangesToLayoutAccess = "applyChangesToLayoutAccess";

  /**
   * Creates a <code>GraphLayout</code> with four GUI elements and a docking
   * side control. Once created, you can display it by adding it to a
   * containing component/layout and calling <code>revalidate()</code> as
   * in the following example:
   * <pre>
   *
   *      import javax.swing.*;
   *      import java.awt.*;
   *      import java.sql.*;
   *      import oracle.dss.graph.*;
   *      import oracle.dss.graph.gui.GraphLayout;
   *      import oracle.dss.util.jdbc.QueryWizard;
   *
   *      public class example18 extends JFrame
   *      {
   *              private static final String appl_name = "Swing Graph QueryWizard Example";
   *              public example18()
   *              {
   *                      UIGraph uigraph = new UIGraph();
   *                      JScrollPane jsp = new JScrollPane(uigraph);
   *
   *                      QueryWizardDataAccess dataAccess = new QueryWizardDataAccess(jsp, appl_name);
   *                      uigraph.setDataAccess(dataAccess);
   *
   *                      GraphLayout layout = new GraphLayout();
   *                      layout.setDataAccess(dataAccess);
   *                      layout.setGraph(uigraph);
   *                      Container c = getContentPane();
   *                      c.setLayout(new BorderLayout());
   *                      c.add("North", layout);
   *                      c.add("Center", jsp);
   *                      layout.revalidate();
   *              }
   *              public static void main(String args[])
   *              {
   *                      example18 main = new example18();
   *                      main.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   *                      main.setSize(700, 450);
   *                      main.setTitle(appl_name);
   *                      main.setVisible(true);
   *              }
   *      }
   *
   *
   * </pre>
   * @instantiate Yes
   */
  public GraphLayout()
  {
	  // init builds the component tree before any text is loaded; updateTextUsingCorrectLocale
	  // then reads every label string and the measure panel sizes from rBundle.
	  init();

	  updateTextUsingCorrectLocale();
  }

  /**
   * Requests the focus for the show page items check box.
   */
  public void setFocusComponent()
  {
	  // m_showPageItemsChkBox is not declared in this class; in this class setGraph also sets its
	  // selection from the graph's paging control.
	  m_showPageItemsChkBox.requestFocus();
  }
  private void init()
  {
	  // Image panel stacks vertically, so the glue added above and below the image in
	  // createInnerPanel centres it.
	  m_imagePanel = new JPanel();
	  m_imagePanel.setLayout(new BoxLayout(m_imagePanel, BoxLayout.Y_AXIS));
	  m_measurePanel = new JPanel(new BorderLayout());
	  m_middlePanel = new JPanel();
	  m_middlePanel.setAlignmentX( LEFT_ALIGNMENT);
	  m_middlePanel.setLayout(new BoxLayout(m_middlePanel, BoxLayout.X_AXIS));
	  m_middlePanel.add(m_measurePanel);
	  m_middlePanel.add(m_imagePanel);
		// The middle row asks for the full screen width and a fixed 190 pixels of height, and the
		// matching minimum and maximum stop the enclosing BoxLayout from stretching or shrinking
		// it vertically.
		m_middlePanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 190));
	  m_middlePanel.setMaximumSize(m_middlePanel.getPreferredSize());
	  m_middlePanel.setMinimumSize(m_middlePanel.getPreferredSize());
	  m_southPanel = new JPanel();
	  m_southPanel.setLayout(new BoxLayout(m_southPanel, BoxLayout.Y_AXIS));
	  add(m_middlePanel);
	  add(m_southPanel);

	  // The series paging component starts on edge 1 and the group component on edge 0;
	  // updateLayerDisplay swaps them when the graph shows data columns as series.
	  m_seriesEdgeLayers = new LayoutPagingComponent(1);
	  m_groupEdgeLayers = new LayoutPagingComponent(0);

	  setDelayChangesToLayoutAccess(true);
	  // The listener is kept in a field so that cleanUp can remove it again.
	  m_componentListener = new ComponentAdapter()
	  {
		  public void componentResized(ComponentEvent ce)
		  {
			  // Every resize re-runs the superclass's description label sizing, qualified with
			  // GraphLayout.super so the anonymous class reaches the outer instance's inherited
			  // method.
			  GraphLayout.super.resizeDescriptionLabel();
		  }
	  };
	  this.addComponentListener(m_componentListener);  
  }


  	/**
	 * Returns a descriptive String that can be used to describe the purpose
	 * of this object to the user. For example, PagingComponent returns
	 * "changes position of series/rows or group items/columns".<p>
	 * The returned String will be properly translated if it exists in the
	 * ResourceBundle.<p>
	 *
	 * Applications will seldom need to call this method.
	 *
	 * @return The description String, or null if not defined.
	 */
	public String getDescriptionText()
	{
		// ResourceBundle.getString throws MissingResourceException if the key is absent.
		return rBundle.getString("change Layout items");
	}

  /**
   * Sets the application name. The application name is used as the title of the
   * message dialogs shown by this layout.
   * @param s the application name String
   */
  public void setApplicationName(String s)
  {
	  m_applicationName = s;
  }

  /**
   * Gets the application name String.
   *
   * @return the application name String
   */
  public String getApplicationName()
  {
	  return m_applicationName;
  }

   /**
   *  Sets the UIGraph.
   */
  public void setGraph(UIGraph graph)
  {
    m_graph = graph;
	// m_graph must be non-null; this method is the only place here that sets m_type, so
	// setLayoutContext and createInnerPanel depend on it having run first.
	m_type = convertGraphTypeToType(m_graph.getGraphType());
    // The check box starts in step with the graph's own paging control; applyChangesToLayoutAccess
    // later writes its state back to the graph.
    m_showPageItemsChkBox.setSelected(m_graph.isPagingControlVisible());

	// The image file and help ID are computed once here, so a later change of graph type is only
	// reflected after setGraph is called again.
	updateImageFileAndHelpID();

    // The popup manager gets the page, series and group components so its menus and key handling
    // can move items between the three rows.
    m_popupManager.setPageLayoutComponent(m_pageEdgeLayers);
    m_popupManager.setRowLayoutComponent(m_seriesEdgeLayers);
    m_popupManager.setColumnLayoutComponent(m_groupEdgeLayers);
 
	// set keyboard listeners
	m_seriesEdgeLayers.setKeyBoardActionListener(m_popupManager);
    m_groupEdgeLayers.setKeyBoardActionListener(m_popupManager);
  
	// set mouse listener
	m_seriesEdgeLayers.setMouseListener(m_popupManager);
    m_groupEdgeLayers.setMouseListener(m_popupManager);

    // Lays the component out again so the new graph's settings show.
    revalidate();
  }
  
  /**
   * Gets the LayoutAccess for this layout.
   *
   * @return The LayoutAccess of this object, as well as any changes the
   * user has made before calling <code>apply()</code>, or null if no changes have yet been made.
   */
  public LayoutAccess getLayoutAccess()
  {
	// Rebuilds m_layoutAccess from the current rows first; its boolean result is ignored, so after
	// a failed rebuild the caller gets the last LayoutAccess, and for combo-box types an error
	// dialog may already have been shown.
	applyChangesToLayoutAccess();
	return m_layoutAccess;
  }

  /**
   * Applies changes by generating a LayoutAccess from new user
   * selections and sending it to the LayoutContext.
   * @return false when invalid selections exist and an error message can be
   * found by first calling getErrorString();
   */
  public boolean apply()
  {
	// A false result means a repeated measure choice or an exception while building the layout,
	// and in that case nothing reaches the LayoutContext.
	if(!applyChangesToLayoutAccess())
		return false;
 
	if (m_layoutContext != null)
	{
	  // The second argument is passed as true; with no LayoutContext set, the changes stay in
	  // m_layoutAccess only.
	  m_layoutContext.applyLayoutAccess(m_layoutAccess, true);
	}
	return true;
  }

  /**
   * Same as the three-argument form with the warning dialog enabled and no parent component; the
   * true/false result is discarded.
   */
  public void setLayoutContext(LayoutContext layoutContext)
  {
	  setLayoutContext(layoutContext, true, null);
  }
  /**
   * Associates a LayoutContext with this object.
   * @param layoutContext the layoutContext
   */
  public boolean setLayoutContext(LayoutContext layoutContext, boolean bShowMsg, Component source)
  {
    // layoutContext must be non-null, because it is dereferenced on the next line.
    m_layoutContext = layoutContext;

	// The new LayoutAccess is installed before the measure check, so it stays in place even when
	// this method returns false.
	LayoutAccess la = m_layoutContext.createCubeLayoutAccess();
	setLayoutAccess(la);

	if (la != null)
	{
		  //Check if graph can be selected for a specific type of data
		  //If not a warning is issued.
		  String [] mList = m_layoutAccess.getMeasures("value");
		  int len;
		  int number = -1;
		  if (mList == null)
			  len = 0;
		  else
			  len = mList.length;
 		  int grtype = m_graph.getGraphType();
		  // Some graph type codes need a minimum number of measures: 2, 3, 4 or 5 depending on the
		  // code, and -1 means no minimum. Example: code 71 needs 5, so a layout with 3 measures
		  // fails the test below.
		  switch(grtype)
		  {
		  	case 61:
		 	case 62:
			case 65:
			case 66:
		 	case 72:
		 	case 73:
		 	case 74:
		 	case 75:
				number = 2;
				break;
		 	case 63:
		 	case 64:
		 	case 76:
		 	case 77:
		 	case 78:
		 	case 82:
		 	case 84:
		 	case 89:
		 	case 91:
			    number = 3;
		    	break;
		 	case 70:
		 	case 79:
		 	case 80:
		 	case 81:
		 	case 88:
 		  	case 90:
		 	case 92:
			    number = 4;
		    	break;
		 	case 71:
		 	case 83:
			    number = 5;
		    	break;

		  }
		  // Only a known minimum that the layout does not meet rejects the context; for a rejected
		  // context the locale is not updated either.
		  if (number != -1 && len < number)
		  {
		  	if(bShowMsg)
		  	{
		 	  // The ChoiceFormat picks a word from the count: 0 gives m_rMeasures, 1 gives
		 	  // m_rMeasure, and 2 or more gives m_rMeasures again, so the message reads naturally
		 	  // in the singular and the plural.
		 	  double[] dl = new double[] {0,1,2};
        	  String s = m_rMeasures;
        	  String[] as = new String[] {s, m_rMeasure, s};

        	  ChoiceFormat choiceformat = new ChoiceFormat(dl, as);
        	  MessageFormat messageformat = new MessageFormat(m_rInsufficient);
        	  // setFormats assigns formats in the order the format elements appear in the
        	  // m_rInsufficient pattern, so only the third element gets the choice format and the
        	  // first two keep their default number formatting.
        	  Format[] aformat = new Format[3];
        	  aformat[0] = null;
        	  aformat[1] = null;
        	  aformat[2] = choiceformat;
        	  messageformat.setFormats(aformat);
        	  // Arguments are the required count, the actual count, and the actual count again for
        	  // the singular/plural word. Example: required 4 and 1 found gives {4, 1, 1}, and the
        	  // third element renders as m_rMeasure.
        	  Object[] aobj = new Object[3];
        	  aobj[0] = new Integer(number);
        	  aobj[1] = new Integer(len);
        	  aobj[2] = new Integer(len);
			  String msg = messageformat.format(aobj);

		      JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
		    		  new ImageIcon(ImageUtils.getImageResource(GraphLayout.class, "images/stop.gif")));
    		  // The dialog is modal, centred on source, and uses the application name as its
    		  // title; show blocks until it is dismissed.
    		  JDialog dialog = optionPane.createDialog(source, m_applicationName);
    		  dialog.show();
    		  }
			  // false is returned whether or not the dialog was shown, so a caller passing
			  // bShowMsg false must report the problem itself.
			  return false;
		  }
	  }

	// The layout follows the graph's locale, which reloads the texts and the popup row and column
	// names.
	setLocale(m_graph.getLocale());
	return true;
  }

  /**
   * Sets the Measure Label text.
   * <pre>
   * graphLayout.setMeasureText("This is the Measure label...");
   *
   * </pre>
   * @param s the Measure Label
   */
  public void setMeasureText(String s)
  {
	  // Read by createInnerPanel, MeasurePanel and updateTextUsingCorrectLocale; null means the
	  // localized default m_rMeasuresColon is used instead.
	  m_measureText = s;
  }

  /**
   * Gets the Measure Label text.
   *
   * @return the Measure Label String
   */
   public String getMeasureText()
  {
	  return m_measureText;
  }

 /**
   * Returns the error string that is set when the measure selection is not unique.
   * @return the error string.
   */
  public String getErrorString()
  {
	  // Starts as an empty string and is set to m_rUnique when MeasurePanel finds the same measure
	  // chosen twice; it is never reset in this class.
	  return m_errorString;
  }
  private void setErrorString(String s)
  {
	  // Private, but reachable from the nested MeasurePanel, which is where it gets called.
	  m_errorString = s;
  }

  /**
   * Sets the ErrorHandler object to log the exceptions occur when this object does not
   * display correctly.
   * @param eh an oracle.dss.util.ErrorHandler object.
   */
  public void setErrorHandler(ErrorHandler eh)
  {
	  // Used by isCombinationType and applyChangesToLayoutAccess; null leaves errors printed to
	  // standard error.
	  m_eh = eh;
  }

  /**
   * Gets the ErrorHandler.
   *
   * @return the ErrorHandler.
   */
  public ErrorHandler getErrorHandler()
  {
	  return m_eh;
  }
  
  /**
   * Sets the image displayed on the GraphLayout.
   *
   * @param c the Component
   */
  public void setImageComponent(JComponent c)
  {
	  // Takes effect at the next createInnerPanel, where a non-null component replaces the
	  // built-in GraphImageLabel; passing null restores the built-in image on that rebuild.
	  m_imageComponent = c;
  }
  
	  /**
	 * Sets the Locale for this Component. The GraphLayout invokes this method when
     * the UIGraph's Locale is changed so that it will reflect the language,
	 * country, variant, and conventions of the UIGraph's Locale. 
	 *
	 * <P>Do not call this method unless you want to force this
	 * GraphLayout to use a different Locale than the
	 * UIGraph, which is probably only done for testing.
	 *
	 * @param  l  the desired Locale
	 * @see    #getLocale
	 */
 	public void setLocale(Locale l) 
	{
		// Superclass handling runs first, so any reloaded strings are in place before the row
		// names are rebuilt from them.
		super.setLocale(l);

		// The rest is skipped while the inherited m_bSuperCalled flag is false.
		if ( !m_bSuperCalled)
			return;

		// Re-applies the type-specific series and group texts in the new locale's wording.
		updatePopupManagerRowAndColumnNames();

    	// m_image stays null until createInnerPanel has built it, and also when a custom image
    	// component is used.
    	if (m_image != null)
    		m_image.setLocale(l);
	}
	

  /**
   * Rebuilds the image column, the series and group rows and the measures area from the current
   * m_type, m_layoutAccess and texts; it runs from updateLayerDisplay and needs setGraph and a
   * LayoutAccess in place.
   */
  protected void createInnerPanel()
  {
    	if (m_imageComponent == null)
    	{  
			// The image label receives the file chosen by updateImageFileAndHelpID, together with
			// the bundle.
			m_image = new GraphImageLabel(m_imageFile, rBundle);
			m_image.setLocale(m_graph.getLocale());
    	}

        if (m_seriesLabel == null)
        {
            m_seriesLabel = new JLabel();
        }
        if (m_groupLabel == null)
        {
            m_groupLabel = new JLabel();
        }

		// Default texts only; updatePopupManagerRowAndColumnNames replaces them with the
		// type-specific wording and sets the mnemonic.
		m_seriesLabel.setText(StringUtils.stripMnemonic(m_rBars));
	    m_groupLabel.setText(StringUtils.stripMnemonic(m_rGroups));

        // Fresh row panels are built on every call; createPagingComponentPanel also re-registers
        // the pivot listener without adding a duplicate.
        m_seriesPanel = createPagingComponentPanel(m_seriesEdgeLayers, m_seriesLabel);
        m_groupPanel = createPagingComponentPanel(m_groupEdgeLayers, m_groupLabel);

        // Visibility is reset on each rebuild; only STOCK hides the series row, and
        // updateLayerDisplay then moves that edge's items into the page component.
        m_bSeriesVisible = true;
        m_bGroupVisible = true;
    	if (m_type == STOCK)
		{
			m_bSeriesVisible = false;
		}

        if (!m_bSeriesVisible) m_seriesPanel.setVisible(false);
        if (!m_bGroupVisible) m_groupPanel.setVisible(false);

		// Clearing first keeps repeated rebuilds from stacking copies of the image; the glue on
		// both sides centres it vertically.
		m_imagePanel.removeAll();
		m_imagePanel.add(Box.createVerticalGlue());
		if (m_imageComponent == null) 
   			m_imagePanel.add(m_image, BorderLayout.NORTH);
		else
   			m_imagePanel.add(m_imageComponent, BorderLayout.NORTH);
		m_imagePanel.add(Box.createVerticalGlue());

		// Row order in the south panel is series first, then group.
		m_southPanel.removeAll();
        m_southPanel.add(m_seriesPanel);
        m_southPanel.add(m_groupPanel);
		m_measurePanel.removeAll();
		m_measurePanel.setLayout(new BoxLayout(m_measurePanel, BoxLayout.Y_AXIS));
   		m_measurePanel.setAlignmentX( LEFT_ALIGNMENT);
   		m_measurePanel.add(Box.createVerticalGlue());
		// The "longName" form is shown to the user, while setLayoutContext counts the "value"
		// form; a null list is treated as empty.
		String[] mList = m_layoutAccess.getMeasures("longName");
		if (mList == null)
			mList = new String[0];

		//getting max measure width
		String s = new String("");
		// Picks the longest name by character count, not by pixel width; with no measures s stays
		// empty and the measured width is 0.
		int length = 0;
		for (int i = 0; i < mList.length; i++)
		{
			if (length < mList[i].length())
			{
				length = mList[i].length();
				s = mList[i];
			}
		}
		JLabel m = new JLabel(s);
		// Measured with a default JLabel font, and never allowed below m_measurePanelWidth.
		// Example: a 90-pixel name with a 150-pixel panel width gives 150.
		m_maxMeasureWidth = getToolkit().getFontMetrics(m.getFont()).stringWidth(m.getText());
		if (m_maxMeasureWidth < m_measurePanelWidth)
			m_maxMeasureWidth = m_measurePanelWidth;

    	// Only DEFAULT and PIE get a caption row above the list; the combo-box types put their
    	// caption inside MeasurePanel.
    	if (m_type == DEFAULT || m_type == PIE)
    	{
    		JPanel tempPanel = new JPanel();
    		tempPanel.setLayout(new BoxLayout(tempPanel, BoxLayout.X_AXIS));
        	//Measure label
        	if (m_measureLabel == null)
        	{
            	m_measureLabel = new JLabel();
        	}
        	if (m_measureText == null)
		    	m_measureLabel.setText(m_rMeasuresColon);
        	else
            	m_measureLabel.setText(m_measureText);

            tempPanel.add(m_measureLabel);
    		// Fixed 15-pixel row height; the width may grow to the widest measure name plus 20.
    		tempPanel.setPreferredSize(new Dimension(m_measurePanelWidth, 15));
    		tempPanel.setMinimumSize(tempPanel.getPreferredSize());
    		tempPanel.setMaximumSize(new Dimension(m_maxMeasureWidth +20, 15));
    		m_measurePanel.add(tempPanel);
    	}
		// The full graph type code is passed as well as m_type, because MeasurePanel needs the
		// exact code to choose its role labels.
		m_innerMeasurePanel = new MeasurePanel(this, m_graph.getGraphType(), mList);

		//default and pie types list the measures in a scroll pane, the other types use drop-downs
    	if (m_type == DEFAULT || m_type == PIE)
    	{
    		m_scrollPane = new JScrollPane(m_innerMeasurePanel);
    		m_scrollPane.setBorder(BorderFactory.createCompoundBorder(
    			new TitledBorder(""), BorderFactory.createEmptyBorder(0,1,0,0)));
    		m_measurePanel.add(m_scrollPane);

			// size is not read again after this.
			int size = m.getPreferredSize().height;
			// The stored height only ever shrinks here, to one label height per measure plus 20,
			// until updateTextUsingCorrectLocale reloads it. Example: 16-pixel rows and 3 measures
			// give 68, so a loaded height of 150 becomes 68.
			if (m_measurePanelHeight > m.getPreferredSize().height * mList.length + 20)
    			m_measurePanelHeight = m.getPreferredSize().height * mList.length + 20;

   			// Preferred width is the configured panel width; the maximum lets the scroll pane
   			// widen to the widest name plus 20.
   			m_scrollPane.setPreferredSize(new Dimension(m_measurePanelWidth, m_measurePanelHeight));
    		m_scrollPane.setMaximumSize(new Dimension(m_maxMeasureWidth + 20, m_measurePanelHeight));
    	}
		else
   			m_measurePanel.add(m_innerMeasurePanel);

		// Glue at the top and bottom centres the measures block vertically in the middle row.
		m_measurePanel.add(Box.createVerticalGlue());
  }

 /**
   * Updates the edge layers list boxes (page,
   * rows, columns) when the LayoutAccess changes
   */
  protected void updateLayerDisplay()
  {
    // The superclass update runs first and the inner panels are rebuilt before the paging
    // components are filled.
    super.updateLayerDisplay();
    createInnerPanel();

    int rowEdge;
    int columnEdge;
    // With rows shown as series, the series component takes edge 1 and the group component edge 0;
    // otherwise they trade. applyChangesToLayoutAccess later writes each component's items back
    // under its edge index.
    if (m_graph.isDataRowShownAsASeries())
    {
      rowEdge = 1;
      columnEdge = 0;
    }
    else
    {
      rowEdge = 0;
      columnEdge = 1;
    }
	m_seriesEdgeLayers.setEdge(rowEdge);
	m_groupEdgeLayers.setEdge(columnEdge);

    // Only DEFAULT and PIE pass true as the last argument of addLayersToPagingComponent.
    boolean bSuppressEmpty = false;
    if (m_type == DEFAULT || m_type == PIE)
    	bSuppressEmpty = true;

	// Edge 2 is always the page edge.
	addLayersToPagingComponent(m_pageEdgeLayers, 2, true, bSuppressEmpty);

    // A hidden row's edge is still filled, but into the page component and with false as the third
    // argument, so none of its layers are lost from the layout.
    if (m_bSeriesVisible)
   		addLayersToPagingComponent(m_seriesEdgeLayers, m_seriesEdgeLayers.getEdge(), true, bSuppressEmpty);
    else
		addLayersToPagingComponent(m_pageEdgeLayers, m_seriesEdgeLayers.getEdge(), false, bSuppressEmpty);

    if (m_bGroupVisible)
		addLayersToPagingComponent(m_groupEdgeLayers, m_groupEdgeLayers.getEdge(), true, bSuppressEmpty);
    else
		addLayersToPagingComponent(m_pageEdgeLayers, m_groupEdgeLayers.getEdge(), false, bSuppressEmpty);
  }

	/**
	 * true when the graph does not draw the line through line-graph data, which makes those types
	 * count as point graphs.
	 */
	protected boolean isPointType()
   	{
   		return !(m_graph.isLineDataLineDisplayed());
   	}
   	/**
   	 * Scans series markers: the first series with a non-zero marker type returns true at once.
   	 * With zero series, or after an exception, the result is false.
   	 */
   	protected boolean isCombinationType()
   	{
   		boolean b = false;
   		try
   		{
   			int sCount = m_graph.getSeriesObjectCount();
   			for (int i =0; i < sCount; i++)
   			{
   				if (m_graph.getUISeries().getMarkerType(i) != 0)
   				{
   					b = true;
   					return b;
   				}
   			}
   		}
   		catch(Exception e)
   		{
   			// Failures are reported but never propagated, so the type-dependent image and text
   			// lookups still get an answer.
   			if (m_eh != null)
   	     		m_eh.error(e, this.getClass().getName(), m_isCombinationType);
   		    else
			    e.printStackTrace();
   		}
   		return b;
   	}

	/*
	 * Computes and sets the image file and the detailed help ID for later use in getHelpContextID().
	 */
	protected void updateImageFileAndHelpID()
	{
		// Any code not listed, for example 3 or 8, falls to the default bar image and the a_other
		// help fragment.
		switch (m_graph.getGraphType())
		{
			case 0:
				m_imageFile = "images/46 3-D bar.gif";
				m_helpID = a_3Dbar;
				break;
			case 1:
				m_imageFile = "images/46 3-D bar.gif";
				m_helpID = a_other;
				break;
			case 2:
				m_imageFile = "images/46 3-D bar.gif";
				m_helpID = a_other;
				break;
			case 4:
				m_imageFile = "images/46 3-D cubes.gif";
				m_helpID = a_3Dcube;
				break;
			case 5:
				m_imageFile = "images/46 3-D cubes.gif";
				m_helpID = a_other;
				break;
      		case 6:
				m_imageFile = "images/46 3-D area.gif";
				m_helpID = a_3Darea;
				break;
     		case 7:
				m_imageFile = "images/46 3-D ribbon.gif";
				m_helpID = a_3Dribbon;
				break;
      		case 9:
				m_imageFile = "images/46 3-D area.gif";
				m_helpID = a_other;
				break;
			case 10:
				m_imageFile = "images/46 3-D ribbon.gif";
				m_helpID = a_other;
				break;
      		case 12:
      		case 13:
      		case 14:
				m_imageFile = "images/46 3-D surface.gif";
				m_helpID = a_3Dsurface;
				break;
      		case 17:
    			if(isCombinationType())
    			{
    				m_imageFile = "images/45 combination.gif";
    				m_helpID = a_combination;
    			}
    			else
    			{
   					m_imageFile = "images/06 bar.gif";
   			   		m_helpID = a_barclust;
    			}
    			break;
      		case 18:
    			m_imageFile = "images/10 stacked bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 19:
    			if(isCombinationType())
    			{
    				m_imageFile = "images/45 combination dual-y.gif";
    				m_helpID = a_combination;
    			}
    			else
    			{
   					m_imageFile = "images/07 dual-y bar.gif";
   			   		m_helpID = a_barclust;
    			}
    			break;
      		case 20:
    			m_imageFile = "images/11 dual-y stacked bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 21:
    			m_imageFile = "images/08 split dual-y bar.gif";
    			m_helpID = a_barclust;
    			break;
      		case 22:
    			m_imageFile = "images/08b split dual-y stack bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 23:
    			m_imageFile = "images/09 percent bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 24:
    			m_imageFile = "images/12 horiz bar.gif";
    			m_helpID = a_barclust;
    			break;
      		case 25:
    			m_imageFile = "images/16 stacked horiz bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 26:
    			m_imageFile = "images/13 dual-y horiz bar.gif";
    			m_helpID = a_barclust;
    			break;
      		case 27:
    			m_imageFile = "images/17 dual-y stacked horiz bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 28:
    			m_imageFile = "images/14 split dual-y horiz bar.gif";
    			m_helpID = a_barclust;
    			break;
      		case 29:
    			m_imageFile = "images/18 split dual-y stacked horiz bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 30:
    			m_imageFile = "images/15 percent horiz bar.gif";
    			m_helpID = a_barstack;
    			break;
      		case 31:
      		case 36:
    			m_imageFile = "images/01 area & stacked area.gif";
    			m_helpID = a_area;
    			break;
      		case 32:
      		case 37:
    			m_imageFile = "images/01 area & stacked area.gif";
    			m_helpID = a_area;
    			break;
      		case 33:
      		case 38:
    			m_imageFile = "images/02 dual-y & dual-y stacked area.gif";
    			m_helpID = a_area;
    			break;
      		case 34:
      		case 39:
    			m_imageFile = "images/02 dual-y & dual-y stacked area.gif";
    			m_helpID = a_area;
    			break;
      		case 35:
      		case 40:
    			m_imageFile = "images/03 percent area.gif";
    			m_helpID = a_area;
    			break;
      		case 41:
      		case 48:
				if(isPointType())
				{
    				m_imageFile = "images/42 point.gif";
    				m_helpID = a_point;
				}
				else
				{
    				m_imageFile = "images/19 line & stacked line.gif";
    				m_helpID = a_line;
				}
    			break;
      		case 42:
      		case 49:
    			m_imageFile = "images/19 line & stacked line.gif";
    			m_helpID = a_line;
    			break;
      		case 43:
      		case 50:
				if(isPointType())
				{
    				m_imageFile = "images/43 dual-y point.gif";
    				m_helpID = a_point;
				}
				else
				{
    				m_imageFile = "images/20 dual-y & dual-y stacked line.gif";
    				m_helpID = a_line;
				}
    			break;
      		case 44:
      		case 51:
    			m_imageFile = "images/20 dual-y & dual-y stacked line.gif";
    			m_helpID = a_line;
    			break;
      		case 45:
      		case 52:
				if(isPointType())
				{
    				m_imageFile = "images/44 split dual-y point.gif";
    				m_helpID = a_point;
				}
				else
				{
    				m_imageFile = "images/21 split & stacked split dual-y line.gif";
    				m_helpID = a_line;
				}
    			break;
      		case 46:
      		case 53:
    			m_imageFile = "images/21 split & stacked split dual-y line.gif";
    			m_helpID = a_line;
    			break;
      		case 47:
      		case 54:
    			m_imageFile = "images/22 percent line.gif";
    			m_helpID = a_line;
    			break;
			case 55:
				m_imageFile = "images/26 pie.gif";
				m_helpID = a_piering;
				break;
			case 56:
				m_imageFile = "images/29 ring.gif";
				m_helpID = a_piering;
				break;
      		case 57:
      		case 59:
    			m_imageFile = "images/27 multiple pie.gif";
    			m_helpID = a_multipie;
    			break;
      		case 58:
      		case 60:
    			m_imageFile = "images/30 multiple ring.gif";
    			m_helpID = a_multiring;
    			break;
      		case 61:
      		case 63:
    			m_imageFile = "images/34 scatter.gif";
    			m_helpID = a_scatter;
    			break;
      		case 62:
      		case 64:
    			m_imageFile = "images/35 dual-y scatter.gif";
    			m_helpID = a_scatter;
    			break;
      		case 65:
      		case 66:
    			m_imageFile = "images/32 polar.gif";
    			m_helpID = a_polar;
    			break;
      		case 67:
      		case 68:
      		case 69:
    			m_imageFile = "images/33 radar.gif";
    			m_helpID = a_radar;
    			break;
      		case 70:
      		case 72:
    			// Besides the image and help ID, only this case also sets the group text.
    			m_groupTxt = m_rGroups;
    			m_imageFile = "images/40 stock+open.gif";
    			m_helpID = a_stockohlc;
    			break;
      		case 71:
      		case 84:
    			m_imageFile = "images/41 stock+open+vol.gif";
    			m_helpID = a_stockohlcvolume;
    			break;
      		case 73:
      		case 74:
      		case 75:
      		case 76:
      		case 77:
      		case 78:
      		case 79:
      		case 80:
      		case 81:
    			m_imageFile = "images/38 stock.gif";
    			m_helpID = a_stockhilo;
    			break;
      		case 82:
      		case 83:
      		case 88:
    			m_imageFile = "images/39 stock+vol.gif";
    			m_helpID = a_stockhilovolume;
    			break;
      		case 89:
      		case 90:
    			m_imageFile = "images/36 bubble.gif";
    			m_helpID = a_bubble;
    			break;
      		case 91:
      		case 92:
    			m_imageFile = "images/37 dual-y bubble.gif";
    			m_helpID = a_bubble;
    			break;
      		case 93:
    			m_imageFile = "images/28 pie-bar.gif";
    			m_helpID = a_pieringbar;
    			break;
      		case 94:
    			m_imageFile = "images/31 ring-bar.gif";
    			m_helpID = a_pieringbar;
    			break;
      		case 102:
    			m_imageFile = "images/48 pareto.gif";
    			m_helpID = a_pareto;
    			break;
      		// Unlisted codes still get a valid image path and help ID, so getHelpContextID never
      		// produces "null" in its result once setGraph has run.
      		default:
    			m_imageFile = "images/06 bar.gif";
    			m_helpID = a_other;
    			break;
		}
	}
	/**
	 * Chooses the series and group wording by exact graph type code, pushes the popup names to the
	 * popup manager, and sets the visible label texts with their mnemonics.
	 */
	protected void updatePopupManagerRowAndColumnNames()
	{
		switch (m_graph.getGraphType())
		{
			case 0:
				m_seriesTxt = m_rBars;
				m_seriesPopupTxt = m_pBars;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 1:
				m_seriesTxt = m_rPyramids;
				m_seriesPopupTxt = m_pPyramids;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 2:
				m_seriesTxt = m_rOctagons;
				m_seriesPopupTxt = m_pOctagons;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 4:
				m_seriesTxt = m_rCubes;
				m_seriesPopupTxt = m_pCubes;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 5:
				m_seriesTxt = m_rDiamonds;
				m_seriesPopupTxt = m_pDiamonds;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 6:
				m_seriesTxt = m_rAreas;
				m_seriesPopupTxt = m_pAreas;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
     		case 7:
				m_seriesTxt = m_rRibbons;
				m_seriesPopupTxt = m_pRibbons;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 9:
				m_seriesTxt = m_rSeries;
				m_seriesPopupTxt = m_pSeries;
				m_groupTxt = m_rAreas;
				m_groupPopupTxt = m_pAreas;
				break;
			case 10:
				m_seriesTxt = m_rSeries;
				m_seriesPopupTxt = m_pSeries;
				m_groupTxt = m_rRibbons;
				m_groupPopupTxt = m_pRibbons;
				break;
			case 12:
			case 13:
			case 14:
				m_seriesTxt = m_rSeries;
				m_seriesPopupTxt = m_pSeries;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 17:
    			if(isCombinationType())
    			{
					m_seriesTxt = m_rSeries;
					m_seriesPopupTxt = m_pSeries;
					m_groupTxt = m_rGroups;
					m_groupPopupTxt = m_pGroups;
    			}
    			else
    			{
					m_seriesTxt = m_rBars;
					m_seriesPopupTxt = m_pBars;
					m_groupTxt = m_rGroups;
					m_groupPopupTxt = m_pGroups;
    			}
    			break;
			case 18:
      		case 20:
      		case 21:
      		case 22:
      		case 23:
      		case 24:
      		case 25:
      		case 26:
      		case 27:
      		case 28:
      		case 29:
      		case 30:
    			m_seriesTxt = m_rBars;
    			m_seriesPopupTxt = m_pBars;
    			m_groupTxt = m_rGroups;
    			m_groupPopupTxt = m_pGroups;
    			break;
      		case 19:
    			if(isCombinationType())
    			{
					m_seriesTxt = m_rSeries;
					m_seriesPopupTxt = m_pSeries;
					m_groupTxt = m_rGroups;
					m_groupPopupTxt = m_pGroups;
    			}
    			else
    			{
					m_seriesTxt = m_rBars;
					m_seriesPopupTxt = m_pBars;
					m_groupTxt = m_rGroups;
					m_groupPopupTxt = m_pGroups;
    			}
    			break;
      		case 31:
      		case 32:
      		case 33:
      		case 34:
      		case 35:
      		case 36:
      		case 37:
      		case 38:
      		case 39:
      		case 40:
				m_seriesTxt = m_rAreas;
				m_seriesPopupTxt = m_pAreas;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 41:
      		case 43:
      		case 45:
      		case 48:
      		case 50:
      		case 52:
				if(isPointType())
				{
					m_seriesTxt = m_rPoints;
					m_seriesPopupTxt = m_pPoints;
				}
				else
				{
					m_seriesTxt = m_rLines;
					m_seriesPopupTxt = m_pLines;
				}
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 42:
      		case 44:
      		case 46:
      		case 47:
      		case 49:
      		case 51:
      		case 53:
      		case 54:
				m_seriesTxt = m_rLines;
				m_seriesPopupTxt = m_pLines;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 55:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			case 56:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 57:
      		case 59:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rPies;
				m_groupPopupTxt = m_pPies;
				break;
      		case 58:
      		case 60:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rRings;
				m_groupPopupTxt = m_pRings;
				break;
      		case 61:
      		case 62:
      		case 63:
      		case 64:
      		case 65:
      		case 66:
      		case 67:
      		case 68:
      		case 69:
				m_seriesTxt = m_rPoints;
				m_seriesPopupTxt = m_pPoints;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		// Every stock code from here to 88 sets only the group texts; the series texts keep
      		// their earlier values, and createInnerPanel hides the series row for STOCK.
      		case 70:
      		case 72:
    			m_groupTxt = m_rGroups;
    			m_groupPopupTxt = m_pGroups;
				break;
      		case 71:
      		case 84:
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 73:
      		case 74:
      		case 75:
      		case 76:
      		case 77:
      		case 78:
      		case 79:
      		case 80:
      		case 81:
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 82:
      		case 83:
      		case 88:
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 89:
      		case 90:
				m_seriesTxt = m_rBubbles;
				m_seriesPopupTxt = m_pBubbles;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 91:
      		case 92:
				m_seriesTxt = m_rBubbles;
				m_seriesPopupTxt = m_pBubbles;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
      		case 93:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rBars;
				m_groupPopupTxt = m_pBars;
				break;
      		case 94:
				m_seriesTxt = m_rSlices;
				m_seriesPopupTxt = m_pSlices;
				m_groupTxt = m_rBars;
				m_groupPopupTxt = m_pBars;
				break;
			case 102:
				m_seriesTxt = m_rBars;
				m_seriesPopupTxt = m_pBars;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
			// Unlisted codes use the generic series and group wording.
			default:
				m_seriesTxt = m_rSeries;
				m_seriesPopupTxt = m_pSeries;
				m_groupTxt = m_rGroups;
				m_groupPopupTxt = m_pGroups;
				break;
		}

		// The popup manager gets the "ForPopup" variants, while the on-screen labels below use the
		// colon variants.
		String sn = m_seriesPopupTxt;
		String gn = m_groupPopupTxt;

		m_popupManager.setRowName(sn);
    	m_popupManager.setColumnName(gn);

        // The labels may not exist yet if this runs before createInnerPanel, so they are created
        // on demand and later reused by it.
        if (m_seriesLabel == null)
        {
            m_seriesLabel = new JLabel();
        }
      	// stripMnemonic removes the marker from the shown text, and getMnemonicKeyCode turns it
      	// into the underlined key.
      	m_seriesLabel.setText(StringUtils.stripMnemonic(m_seriesTxt));
      	m_seriesLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_seriesTxt));

        if (m_groupLabel == null)
        {
            m_groupLabel = new JLabel();
        }
    	m_groupLabel.setText(StringUtils.stripMnemonic(m_groupTxt));
    	m_groupLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_groupTxt));
	}

	/**
	 * Reloads every string and size from rBundle; rBundle must already be set, and this runs from
	 * the constructor and presumably again when the locale changes.
	 */
	protected void updateTextUsingCorrectLocale()
	{
		// Superclass strings such as m_rPageItems are loaded first.
		super.updateTextUsingCorrectLocale();

		// Retrieving the strings from the bundle...
		m_rPoints = rBundle.getString("Points:");
		m_rLines = rBundle.getString("Lines:");
		m_rGroups = rBundle.getString("Groups:");
		m_rBars = rBundle.getString("Bars:");
		m_rSlices = rBundle.getString("Slices:");
		m_rPies = rBundle.getString("Pies:");
		m_rRings = rBundle.getString("Rings:");
		m_rBubbles = rBundle.getString("Bubbles:");
		m_rOctagons = rBundle.getString("Octagons:");
		m_rCubes = rBundle.getString("Cubes:");
		m_rDiamonds = rBundle.getString("Diamonds:");
		m_rAreas = rBundle.getString("Areas:");
		m_rSeries = rBundle.getString("Series:");
		m_rRibbons = rBundle.getString("Ribbons:");
		m_rPyramids = rBundle.getString("Pyramids:");
		// Both the label and the popup variant of the measures caption read the same
		// "MeasuresForPopup" key.
		m_rMeasuresColon = rBundle.getString("MeasuresForPopup");
		m_pPoints = rBundle.getString("PointsForPopup");
		m_pLines = rBundle.getString("LinesForPopup");
		m_pGroups = rBundle.getString("GroupsForPopup");
		m_pBars = rBundle.getString("BarsForPopup");
		m_pSlices = rBundle.getString("SlicesForPopup");
		m_pPies = rBundle.getString("PiesForPopup");
		m_pRings = rBundle.getString("RingsForPopup");
		m_pBubbles = rBundle.getString("BubblesForPopup");
		m_pOctagons = rBundle.getString("OctagonsForPopup");
		m_pCubes = rBundle.getString("CubesForPopup");
		m_pDiamonds = rBundle.getString("DiamondsForPopup");
		m_pAreas = rBundle.getString("AreasForPopup");
		m_pSeries = rBundle.getString("SeriesForPopup");
		m_pRibbons = rBundle.getString("RibbonsForPopup");
		m_pPyramids = rBundle.getString("PyramidsForPopup");
		m_pMeasuresColon = rBundle.getString("MeasuresForPopup");
		m_rMeasures = rBundle.getString("measures");
		m_rMeasure = rBundle.getString("measure");
		m_rInsufficient = rBundle.getString("Insufficient measures");
		m_rUnique = rBundle.getString("Selection should be Unique");
		// These three values stay strings here; getPreferredSize parses them as integers on every
		// call.
		m_rPanelWidth = rBundle.getString("GraphLayoutPanelWidth");
		m_rHidePaging = rBundle.getString("PanelHeightHidePagingControl");
		m_rShowPaging = rBundle.getString("PanelHeightWithPagingControl");

		// An existing measure panel has its role labels relabelled in the new language and its
		// sizes recalculated.
		if (m_innerMeasurePanel != null)
			m_innerMeasurePanel.updateLabelAndPreferredSize(m_innerMeasurePanel.createMeasureList());

		if (m_measureLabel == null)
          m_measureLabel = new JLabel();

		// A caption set by setMeasureText wins over the localized default.
		if (m_measureText == null)
      		m_measureLabel.setText(m_rMeasuresColon);
		else
            m_measureLabel.setText(m_measureText);

		// Replaces any name given earlier through setApplicationName whenever the texts are
		// reloaded.
		m_applicationName = rBundle.getString("Graph");

		// Integer.parseInt throws NumberFormatException if the bundle value is not a plain
		// integer. These sizes feed createInnerPanel and MeasurePanel.
		m_measurePanelWidth = Integer.parseInt(rBundle.getString("MeasurePanelWidth"));
		m_measurePanelHeight = Integer.parseInt(rBundle.getString("MeasurePanelHeight"));
	}

	/**
	 * A null locale loads the bundle for the JVM default locale.
	 */
	protected void updateResourceBundle(Locale l)
	{
		if(l != null)
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", l);
		else
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");

		// Update this class' resource bundle before calling the super class' method,
		// which may query the values for the current locale.
		super.updateResourceBundle(l);
	}
  /**
   * Writes the user's current arrangement into m_layoutAccess: first the chosen measures for
   * combo-box types, then the graph's paging flag, then the page, group and series item names by
   * edge. It returns false on a repeated measure or on any exception.
   */
  protected boolean applyChangesToLayoutAccess()
  {
	  // Only the combo-box types (POLAR, SCATTER, BUBBLE, STOCK) carry a measure choice; DEFAULT
	  // and PIE skip straight to the layout.
	  if (m_type != DEFAULT && m_type != PIE)
   	  {
		  String[] connectedValues = m_innerMeasurePanel.getSelectedMeasureList();

		  // null means two combos hold the same measure; the dialog shows m_rUnique and nothing
		  // further is written.
		  if (connectedValues == null)
		  {
		      JOptionPane optionPane = new JOptionPane(m_rUnique, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
		    		  new ImageIcon(ImageUtils.getImageResource(GraphLayout.class, "images/stop.gif")));
    		  JDialog dialog = optionPane.createDialog(m_innerMeasurePanel, m_applicationName);
     		  dialog.setSize(400, 200);
    		  dialog.show();
    		  return false;
		  }

		  String[] originalValues = m_innerMeasurePanel.getOriginalMeasureList();

		  // Each selected name is turned into its index in the original list; the last match wins
		  // and an unmatched name stays 0. Example: original {A, B, C} and selected {C, A} gives
		  // {2, 0}, passed with a total of 3.
		  int[] temp = new int[connectedValues.length];
		  for (int i = 0; i < connectedValues.length; i++)
		  {
			  for (int j = 0; j < originalValues.length; j++)
			  {
				  if (connectedValues[i].equals(originalValues[j]))
					  temp[i] = j;
			  }
		  }
		  m_graph.getDataFilter().setMeasures(temp, originalValues.length);
	  }

	// update the paging control visibility	
	m_graph.setPagingControlVisible(m_showPageItemsChkBox.isSelected());
	
    try
    {
    String[][] newLayout;
    /*
     * If dimensions have been removed from the layout (Dragged with the move mechanism),
     * then they will exist in the hiddenDimension collection,
     * need to prepend these to the beginning of the string array
     */
    if(m_hiddenDimensions.size() != 0)
    {
          // Hidden dimensions get a fourth row at index 3, in the order m_hiddenDimensions holds
          // them.
          newLayout = new String[4][];

          /* Create hidden edge */
      newLayout[3] = new String[m_hiddenDimensions.size()];

          /* Add the items to the new hidden edge string array */
          for(int z=0; z<m_hiddenDimensions.size(); z++)
            newLayout[3][z] = (String) m_hiddenDimensions.elementAt(z);
    }
    else
        newLayout = new String[3][];

    int i;

    //setting layout for page edge
    i = ((Container) m_pageEdgeLayers).getComponentCount();
    // Index 2 is the page edge; each item name is read from the LayoutPageItem children in their
    // on-screen order.
    newLayout[2] = new String[i];
    for (int j = 0; j < i; j++)
    {
        LayoutPageItem item = (LayoutPageItem) ((Container) m_pageEdgeLayers).getComponent(j);
        newLayout[2][j] = item.getName();
    }

    //setting layout for the group edge
    i = ((Container) m_groupEdgeLayers).getComponentCount();

    if (m_type == DEFAULT || m_type == PIE)
    {
        // The group edge array is written at the component's own edge index, 0 or 1.
        newLayout[m_groupEdgeLayers.getEdge()] = new String[i];
    }
    else
    {
    	//note: in order to have measures as the last group item,
    	//we need to reserve 1 space for the measure edge.
      	newLayout[m_groupEdgeLayers.getEdge()] = new String[i + 1];
    }

    for (int j = 0; j < i; j++)
    {
            LayoutPageItem item = (LayoutPageItem) ((Container) m_groupEdgeLayers).getComponent(j);
            newLayout[m_groupEdgeLayers.getEdge()][j] = item.getName();
    }
    if (m_type != DEFAULT && m_type != PIE)
    {
		// The measure dimension is looked up from the current LayoutAccess's measure edge and
		// layer.
		int mEdge = m_layoutAccess.getMeasureEdge();
		int mLayer = m_layoutAccess.getMeasureLayer();
		String dim = (String) m_dataAccess.getLayerMetadata(mEdge, mLayer, "dimName");
		if (dim != null)
  			newLayout[m_groupEdgeLayers.getEdge()][i] = dim.toString();
    }

    //setting layout for series edge
    i = ((Container) m_seriesEdgeLayers).getComponentCount();
    // The series edge takes the remaining 0-or-1 index, which gives every row of newLayout an
    // array.
    newLayout[m_seriesEdgeLayers.getEdge()] = new String[i];
    for (int j = 0; j < i; j++)
    {
            LayoutPageItem item = (LayoutPageItem) ((Container) m_seriesEdgeLayers).getComponent(j);
            newLayout[m_seriesEdgeLayers.getEdge()][j] = item.getName();
    }

      // Only a completely built layout is stored; any exception on the way leaves m_layoutAccess
      // as it was.
      m_layoutAccess.setLayout(newLayout);
    }
   	catch (Exception e)
   	{
   		// The ErrorHandler receives a fixed message and the method name, but not the exception
   		// itself.
   		if (m_eh != null)
     		m_eh.log("Error applying changes to layout access", this.getClass().getName(), m_applyChangesToLayoutAccess);
	    else
			e.printStackTrace();
   		return false;
   	}

    return true;
  }
/**
 * Aids GUI's in setting the preferred width and height of self.
 * @see JComponent#getPreferredSize()
 * @return Dimension
 */
public Dimension getPreferredSize()
{
  // The size comes from the bundle, not from the children: a fixed width and one of two heights,
  // depending on whether hidePagingControlOptions has run.
  int width = Integer.parseInt(m_rPanelWidth);
  int height = 0;
  if( m_hidePagingControl)
  {
     height = Integer.parseInt(m_rHidePaging);
  }
  else
  {
     height = Integer.parseInt(m_rShowPaging);
  }
  return new Dimension(width, height);
}
/**
 * Aids GUI's in setting the minimum width and height of self.
 * @see JComponent#getMinimumSize()
 * @return Dimension
 */
public Dimension getMinimumSize()
{
  // Minimum equals preferred, so containers cannot shrink the layout below its bundle-defined
  // size.
  return getPreferredSize();
}
/**
 * Removes built-in support for showing or hiding the paging component options and hides
 * the paging control.
 * <pre>
 *
 * graphLayout.hidePagingControlOptions();
 *
 * </pre>
 */
  public void hidePagingControlOptions()
  {
      // Removes the show-page-items holder from the top panel and hides the paging control;
      // m_hidePagingControl then switches both the preferred height and the help ID to their
      // no-options variants. Nothing in this class restores them.
      m_topPanel.remove(m_chkBoxHolderPanel);
      setPagingControlVisible(false);

      m_hidePagingControl = true;

      revalidate();
  }
	/**
	 * Returns the help context ID for the page options panel
     * depending on the selected graph type. Whether the paging component
     * options are shown and whether the paging control is visible
     * each select their own context-sensitive help.
	 *
	 * @return The help context ID String
	 */
  public String getHelpContextID()
  {
	// Builds the class name, "_", m_helpID and a suffix. Example: with options shown and m_helpID
	// "Scatter", the result ends in "_Scatter_PageOpt"; a subclass gets its own class name in
	// front.
	if( m_hidePagingControl)
	{
		if( m_bPagingControlVisible)
		{
			return getClass().getName() + "_" + m_helpID + "_NoPageOpt_PageCtrl";
		}
		else
		{
			return getClass().getName() + "_" + m_helpID + "_NoPageOpt_NoPageCtrl";
		}
	}
	else
	{
		return getClass().getName() + "_" + m_helpID + "_PageOpt";
	}
  }
	/**
	 * Sets the help context ID.
	 *
	 * @param strHelpContextID The help context ID String
	 */
	public void setHelpContextID(String strHelpContextID)
	{
		// Stored only; getHelpContextID builds its result without this value.
		this.m_strHelpContextID = strHelpContextID;
	}
	/**
	 * Sets the help provider.
	 *
	 * @param helpProvider The help provider instance.
	 */
	public void setHelpProvider(HelpProvider helpProvider)
	{
		this.m_helpProvider = helpProvider;
	}
	/**
	 * Gets the help provider.
	 *
	 * @return The help provider
	 */
	public HelpProvider getHelpProvider()
	{
		return m_helpProvider;
	}
  	/**
	 * Enables or disables Help functionality.
	 *
	 * @param bHelpEnabled true to enable help, false to disable it
	 */
	public void setHelpEnabled(boolean bHelpEnabled)
	{
		m_bHelpEnabled = bHelpEnabled;
	}
  	/**
	 * Returns whether Help is enabled.
	 *
	 * @return The enabled status
	 */
	public boolean isHelpEnabled()
	{
		return m_bHelpEnabled;
	}
  	/**
	 * Cleans up.
	 */
	public void cleanUp()
	{
      // Undoes what init and the inner panels registered: the resize listener, the measure panel,
      // the paging components and the data director listener. The layout should not be reused
      // afterwards.
      this.removeComponentListener(m_componentListener);
	  m_componentListener = null;
	  // Combo-box types hold MeasurePanel directly in m_measurePanel, while DEFAULT and PIE wrap
	  // it in m_scrollPane, so each is detached from its own container.
	  if (m_type != DEFAULT && m_type != PIE)
		  m_measurePanel.remove(m_innerMeasurePanel);
	  else
		m_scrollPane.setViewportView(null);

	  m_innerMeasurePanel = null;
      ((PagingComponent)m_pageEdgeLayers).dispose();
      ((PagingComponent)m_seriesEdgeLayers).dispose();
      ((PagingComponent)m_groupEdgeLayers).dispose();
	  if (this.m_dataDirector != null)
    	m_dataDirector.removeDataDirectorListener(this);
	}
	/**
	 * Collapses an exact graph type code into one of the six category constants; codes 55–56 are
	 * PIE, 61–64 SCATTER, 65–66 POLAR, 70–84 and 88 STOCK, and 89–92 BUBBLE. Everything else,
	 * including 57–60 and 67–69, is DEFAULT.
	 */
	private int convertGraphTypeToType(int type)
	{
		int iType;
		switch(type)
		{
			case 55:
			case 56:
				iType = PIE;
				break;
			case 61:
			case 62:
			case 63:
			case 64:
				iType = SCATTER;
				break;
			case 65:
			case 66:
				iType = POLAR;
				break;
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:
			case 81:
			case 82:
			case 83:
			case 84:
			case 88:
				iType = STOCK;
				break;
			case 89:
			case 90:
			case 91:
			case 92:
				iType = BUBBLE;
				break;
			default:
				iType = DEFAULT;
				break;
		}
		return iType;
	}
    /**
     * Constructs and returns a panel holding a label and a <code>PagingComponent</code>, for example: <pre>Bars:</pre><pre>◄| Height | Width | Length ►</pre>.
     * @param pc the paging component
     * @param l the label
     * @return JPanel
     */
    protected JPanel createPagingComponentPanel(PagingComponent pc, JLabel l)
    {
        // Full-screen-width row with the label, a spacer, and the paging component wrapped in an
        // ArrowBox that scrolls it.
        JPanel panel = new JPanel();
        panel.setAlignmentX( LEFT_ALIGNMENT);
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        l.setLabelFor(pc);

        //determine which string has the longest length, then add this to the label.
        int longestStringLength = m_rPageItems.length();
        String largestString = m_rPageItems;
        if (m_rBars != null && m_rBars.length() > longestStringLength)
        {
        	longestStringLength = m_rBars.length();
        	largestString = m_rBars;
        }

        if (m_rGroups != null && m_rGroups.length() > longestStringLength)
        {
        	longestStringLength = m_rGroups.length();
        	largestString = m_rGroups;
        }

        // The label's font measures both texts; the longest text is picked by character count, so
        // its pixel width could in principle be smaller and the difference negative.
        int blankLength = getToolkit().getFontMetrics(l.getFont()).stringWidth(largestString)
        - getToolkit().getFontMetrics(l.getFont()).stringWidth(l.getText());

        panel.add(l);
        panel.add(Box.createHorizontalStrut(blankLength + 10));

        pc.setSwapAllowed(true);
        // Removing before adding keeps the pivot listener registered only once, even though
        // createInnerPanel builds these rows again on every update.
        pc.removePivotListener(m_pageComponentListener);
        pc.addPivotListener(m_pageComponentListener);
        
        panel.add(new ArrowBox(pc));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// As in init, the preferred width is the screen width, and fixed minimum and maximum sizes
		// pin the row's height.
		panel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, panel.getPreferredSize().height));
		panel.setMaximumSize(panel.getPreferredSize());
		panel.setMinimumSize(panel.getPreferredSize());

        return panel;
    }
	/**
	 * Measures area for one graph: combo-box types get a caption row plus one label-and-combo row
	 * per role, such as X-Axis or Open, and DEFAULT and PIE get a plain label per measure. It
	 * reads its settings from the enclosing layout and checks that no measure is picked twice.
	 */
	static class MeasurePanel extends JPanel
	{
		private int m_graphType;
		private String[] m_measures;
		/**
		 * LabelComboPanel rows in role order; the index in this Vector equals the role index from
		 * createMeasureList.
		 */
		Vector labelCompbo;
		private JLabel measureLabel = null;
		private JLabel space = null;
		private final GraphLayout graphLayout;

		MeasurePanel(GraphLayout layout, int graphType, String[] measures)
		{
			graphLayout = layout;
			m_graphType = graphType;
			m_measures = measures;
			labelCompbo = new Vector();
			init();
		}
		public String[] getOriginalMeasureList()
		{
			return m_measures;
		}
		/**
		 * One selected measure name per role in role order, or null when checkSelection finds a
		 * duplicate.
		 */
		public String[] getSelectedMeasureList()
		{
			if (checkSelection())
			{
				String [] list = new String[labelCompbo.size()];
				for (int i = 0; i < labelCompbo.size(); i++)
				{
					list[i] = (String)((LabelComboPanel)labelCompbo.elementAt(i)).getComboBox().getSelectedItem();
				}
				return list;
			}
			else
				return null;
		}
		/**
		 * Also records m_rUnique as the layout's error string when it finds a duplicate. The ==
		 * test matches because every combo draws its items from the same m_measures array, so
		 * picking the same entry twice yields the same object.
		 */
		private boolean checkSelection()
		{
			Vector list = new Vector();
			for (int i = 0; i < labelCompbo.size(); i++)
			{
				boolean same = false;
				String s = (String)((LabelComboPanel)labelCompbo.elementAt(i)).getComboBox().getSelectedItem();
				for (int j = 0; j < list.size(); j++)
				{
					if (s == (String)list.elementAt(j))
					{
						same = true;
						break;
					}
				}
				if (same)
				{
					graphLayout.setErrorString(graphLayout.m_rUnique);
					return false;
				}
				list.addElement(s);
			}
			return true;
		}
		/**
		 * Returns five role slots, null where a role is unused. The filled slots always start at 0
		 * and run without gaps, which keeps slot index and combo row index equal in init and
		 * updateLabelAndPreferredSize.
		 */
		private String[] createMeasureList()
		{

			String[] mListLabel = new String[5];
			for (int i = 0; i < 5; i++)
				mListLabel[i] = null;

    		if (graphLayout.m_type == POLAR)
    		{
				mListLabel[0] = graphLayout.rBundle.getString("Angle:");
				mListLabel[1] = graphLayout.rBundle.getString("Distance:");
    		}
    		else if (graphLayout.m_type == SCATTER || graphLayout.m_type == BUBBLE)
    		{
				mListLabel[0] = graphLayout.rBundle.getString("X-Axis:");
				mListLabel[1] = graphLayout.rBundle.getString("Y-Axis:");
  				// Code 90 is BUBBLE, so it gets Size in slot 2 and Labels in slot 3; codes 63 and
  				// 64 are SCATTER and get Labels in slot 2.
  				if (graphLayout.m_type == BUBBLE)
  					mListLabel[2] = graphLayout.rBundle.getString("Size:");
  				if (m_graphType == 63 || m_graphType == 64) 
  					mListLabel[2] = graphLayout.rBundle.getString("Labels:");
  				if (m_graphType == 90 || m_graphType == 92)   		
  					mListLabel[3] = graphLayout.rBundle.getString("Labels:");
    		}
    		else if (graphLayout.m_type == STOCK)
    		{
	  			// The number of roles grows from 2 to 5 with the code. Example: 71 and 83 fill all
	  			// five slots, 72 fills two, and a STOCK code not listed here, such as 75 falling
	  			// through to 73's case, still gets High and Low.
	  			switch (m_graphType)
	  			{
       				case 70:
       				case 79:
      				case 80:
     				case 81:
	  					mListLabel[0] = graphLayout.rBundle.getString("Open:");
	  					mListLabel[1] = graphLayout.rBundle.getString("High:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Low:");
	  					mListLabel[3] = graphLayout.rBundle.getString("Close:");
	  					break;
    				case 71:
    				case 83:
	  					mListLabel[0] = graphLayout.rBundle.getString("Open:");
	  					mListLabel[1] = graphLayout.rBundle.getString("High:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Low:");
	  					mListLabel[3] = graphLayout.rBundle.getString("Close:");
	  					mListLabel[4] = graphLayout.rBundle.getString("Volume:");
	  					break;
	  				case 72:
	  					mListLabel[0] = graphLayout.rBundle.getString("Open:");
	  					mListLabel[1] = graphLayout.rBundle.getString("Close:");
	  					break;
       				case 73:
       				case 74:
					case 75:
        				mListLabel[0] = graphLayout.rBundle.getString("High:");
        				mListLabel[1] = graphLayout.rBundle.getString("Low:");
        				break;
    				case 76:
    				case 77:
    				case 78:
	  					mListLabel[0] = graphLayout.rBundle.getString("High:");
	  					mListLabel[1] = graphLayout.rBundle.getString("Low:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Close:");
	  					break;
    				case 82:
	  					mListLabel[0] = graphLayout.rBundle.getString("High:");
	  					mListLabel[1] = graphLayout.rBundle.getString("Low:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Volume:");
	  					break;
    				case 84:
	  					mListLabel[0] = graphLayout.rBundle.getString("Open:");
	  					mListLabel[1] = graphLayout.rBundle.getString("Close:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Volume:");
	  					break;
    				case 88:
	  					mListLabel[0] = graphLayout.rBundle.getString("High:");
	  					mListLabel[1] = graphLayout.rBundle.getString("Low:");
	  					mListLabel[2] = graphLayout.rBundle.getString("Close:");
	  					mListLabel[3] = graphLayout.rBundle.getString("Volume:");
	  					break;
	  		   	}
    		}
    	return mListLabel;
 		}
 		/**
 		 * Relabels each combo row from mListLabel by row index, then sizes the labels, the combos,
 		 * the spacer, the caption and the panel from the widest label. With no combo rows the
 		 * panel's preferred height comes out as 15.
 		 */
 		private void updateLabelAndPreferredSize(String[] mListLabel)
		{
			String labelText;
			int index;
			JLabel label;
			JComboBox combo;
       		int labelWidth = 0;
			int labelPreferredWidth;
			int labelHeight;
			int comboHeight;
     		int totalHeight = 0;
			for (index = 0; index < labelCompbo.size(); index++)
			{
				label = ((LabelComboPanel)labelCompbo.elementAt(index)).getLabel();
				labelText = mListLabel[index];
				label.setText(StringUtils.stripMnemonic(labelText));
				label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
				// Each row adds its label height plus 7 and 5 pixels of spacing, and 15 is added
				// at the end. Example: two 16-pixel rows give 28 + 28 + 15 = 71.
				totalHeight = totalHeight + label.getPreferredSize().height + 7 + 5;
				labelPreferredWidth = getToolkit().getFontMetrics(label.getFont()).stringWidth(label.getText());
				if (labelPreferredWidth > labelWidth)
					labelWidth = labelPreferredWidth;
			}
			totalHeight = totalHeight + 15;
			for (int i = 0; i < labelCompbo.size(); i++)
			{
				label = ((LabelComboPanel)labelCompbo.elementAt(i)).getLabel();
				labelHeight = label.getPreferredSize().height;
				label.setPreferredSize(new Dimension(labelWidth, labelHeight));
				combo = ((LabelComboPanel)labelCompbo.elementAt(i)).getComboBox();
				comboHeight = combo.getPreferredSize().height;
				// Label column and combo share the configured panel width, less the 5-pixel strut.
				// Example: width 200 and a 50-pixel label column leave 145 for each combo.
				combo.setPreferredSize(new Dimension(graphLayout.m_measurePanelWidth - labelWidth - 5, comboHeight));
			}

			if (space == null)
				space = new JLabel(" ");

			comboHeight = space.getPreferredSize().height;
			// The blank spacer in the caption row is as wide as the label column, so the caption
			// lines up over the combos.
			space.setPreferredSize(new Dimension(labelWidth, comboHeight));
			space.setMaximumSize(space.getPreferredSize());
			space.setMinimumSize(space.getPreferredSize());

     		if (measureLabel == null)
        		measureLabel = new JLabel();

			if (graphLayout.m_measureText == null)
	            measureLabel.setText(graphLayout.m_rMeasuresColon);
			else
				measureLabel.setText(graphLayout.m_measureText);

			measureLabel.setPreferredSize(new Dimension(graphLayout.m_measurePanelWidth - labelWidth - 5, comboHeight));
			measureLabel.setMinimumSize(measureLabel.getPreferredSize());
			measureLabel.setMaximumSize(new Dimension(graphLayout.m_maxMeasureWidth + 25, comboHeight));

 			setPreferredSize(new Dimension(graphLayout.m_measurePanelWidth, totalHeight));
 			setMinimumSize(getPreferredSize());
 			// The panel may widen to the widest measure name plus the label column plus 30, but
 			// its height is fixed at totalHeight.
 			setMaximumSize(new Dimension(graphLayout.m_maxMeasureWidth + labelWidth + 30, totalHeight));
		}
		private void init()
		{
			setLayout( new BoxLayout(this, BoxLayout.Y_AXIS));
			if (graphLayout.m_type != DEFAULT && graphLayout.m_type != PIE)
			{
				// Combo-box types only: the caption row comes first, then the role rows.
				int size = m_measures.length;
				JPanel temp = new JPanel();
				temp.setLayout(new BoxLayout(temp, BoxLayout.X_AXIS));
				space = new JLabel(" ");
				temp.add(space);
   				temp.add(Box.createHorizontalStrut(5));

        		measureLabel = new JLabel();

				if (graphLayout.m_measureText == null)
		        	measureLabel.setText(graphLayout.m_rMeasuresColon);
				else
					measureLabel.setText(graphLayout.m_measureText);

        		temp.add(measureLabel);
        		add(temp);

				String[] mListLabel = createMeasureList();

				for (int i = 0; i < 5; i++)
				{
					if (mListLabel[i] != null)
					{
						JLabel label = new JLabel();
						JComboBox c = new JComboBox(m_measures);
						LabelComboPanel lc = null;
						// A measure selection saved in the graph's data filter wins, read by role
						// index; without one, role i defaults to measure i, and when there are
						// fewer measures than roles, the combo keeps JComboBox's default
						// selection.
						int[] temp_int = graphLayout.m_graph.getDataFilter().getMeasures();
						if (temp_int != null)
							c.setSelectedIndex(temp_int[i]);
						else
						{
							if (i < size)
								c.setSelectedIndex(i);
						}
						lc = new LabelComboPanel(graphLayout, label, c);
						add(lc);
						labelCompbo.addElement(lc);
 						// A 5-pixel gap follows each row; updateLabelAndPreferredSize counts it in
 						// its height total.
 						add(Box.createVerticalStrut(5));
					}
				}
				updateLabelAndPreferredSize(mListLabel);
			}
			else
			{
				// DEFAULT and PIE: one read-only label per measure and no selection; an empty list
				// leaves the panel empty.
				int size = m_measures.length;
				if (size == 0)
					return;
				for (int i = 0; i < size; i++)
					add( new JLabel(m_measures[i]));
			}
		}
	}
	/**
	 * One row of a role label, a 5-pixel strut and a measure combo box, with the label wired to
	 * the combo so its mnemonic focuses it.
	 */
	static class LabelComboPanel extends JPanel
	{
		JLabel m_label;
		JComboBox m_combo;
		private final GraphLayout graphLayout;
		LabelComboPanel(GraphLayout layout, JLabel label, JComboBox combo)
		{
			graphLayout = layout;

			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			m_label = label;
			m_combo = combo;

			m_label.setLabelFor(m_combo);
			add(m_label);
      		add(Box.createHorizontalStrut(5));
			add(m_combo);
		}
		JLabel getLabel()
		{
			return m_label;
		}
		JComboBox getComboBox()
		{
			return m_combo;
		}
		void setLabelText(String s)
		{
			m_label.setText(s);
		}
		public Dimension getPreferredSize()
		{
			// Width is the label plus the combo plus the 5-pixel strut; the height follows the
			// combo alone.
			int width = m_label.getPreferredSize().width + m_combo.getPreferredSize().width + 5;
			int height = m_combo.getPreferredSize().height;
			return new Dimension(width, height);
		}
	}
}
