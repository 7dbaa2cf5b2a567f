package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintGraphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.GraphicsProxy;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.ViewPrinter;

public class PreviewPanel extends JPanel implements ActionListener {

   /* Constants for the image scaling mode */
   public static final int SCALE_IMAGE_DEFAULT = 2;
   public static final int SCALE_IMAGE_SMOOTH = Image.SCALE_SMOOTH;
   
   private PrintDialogsProvider	m_pdp = null;
   ResourceBundle dvStrings = null;

   private int paperWidth,  paperHeight,  preferredWidth;
   private int scalingMode=SCALE_IMAGE_DEFAULT;
   private int scaledWidth;
   private int scaledHeight;
   private long pageNum = 1;

   private JButton previous,  next;
   private PushButton first, last;
   private JComboBox m_zoomBox;
   private JTextField field;
   private JPanel pagePanel, toolBar;
   private JScrollPane pane;
   private ImageCanvas canvas;
   private Image image;
   private PreviewPanel.PreviewPrintJob job;
   private ViewPrinter printers[] = null;
   protected long m_currentLogicalPage = 0; // ViewPrinter is logically adding pages for each other: eg vp0[0,1,2] vp1[0,1], vp0[3,4,5] vp1[2]
   protected int m_currentViewPrinter = 0;
   protected boolean[] m_bViewPrinterGoToPrev = null;
   protected boolean[] m_bViewPrinterGoToNext = null;
   protected boolean[] m_bDataInFirstPage = null;
   protected boolean[] m_bDataInPages = new boolean[500]; // handle 500 pages
   
   /**
    * Construct a PreviewPanel instance.
    */
   public PreviewPanel(ViewPrinter[] printers, PrintDialogsProvider pdp) {
	   constructPanel(printers, pdp);
   }

   public void setLocale(Locale locale) {
      super.setLocale(locale);
      updateResourceBundle(locale);
   } 

   /**
    * Rescale the page when the fit-to-page zoom is selected.
    */
   public void componentResized() {
      // Only fit-to-page depends on the viewport size; 100% keeps its fixed size.
      if (m_zoomBox.getSelectedIndex() == 1) {
    	  scaleComponents();
      }
   }

   /**
    * Handle action events.
    */
   public void actionPerformed(ActionEvent e) {
      if (e.getSource() == previous) {
         // Go to previous page.
         Graphics graphics = job.getGraphics();

         // pageNum is moved before preparing, so the fallback lookups in the prepare methods index
         // the target page.
         --pageNum;
         if (this.preparePrevPage(graphics)){
        	 printers[this.m_currentViewPrinter].renderPage( graphics );
         }
         field.setText(" " + MessageFormat.format(getIntlString("pageNumber"), new String[]{Long.toString(pageNum)}) + " ");

         // Resize the page field only when its text width changes, e.g. going from page 9 to 10
         // adds a digit.
         if (field.getPreferredSize().width != preferredWidth) {
            field.setMaximumSize(field.getPreferredSize());
            toolBar.validate();
            toolBar.invalidate();
            preferredWidth = field.getPreferredSize().width;
         }
         // The image the page was just rendered into.
         image = ((PreviewPanel.PreviewPrintGraphics)graphics).getGraphicsImage();
         // Index 1 is the "FitToPage" entry, by the order of zoomString.
         if( m_zoomBox.getSelectedIndex() == 1 ) {
        	 canvas.setImage(image.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
         }
         else {
        	 canvas.setImage(image);
         }
         if (!hasPrevPage()) {
            previous.setEnabled(false);
            first.setEnabled(false);
         }
         // Stepping back always leaves a page ahead.
         next.setEnabled(true);
         last.setEnabled(true);
      } else if (e.getSource() == next) {
         // Go to next Page.
         previous.setEnabled(true);
         first.setEnabled(true);

         Graphics graphics = job.getGraphics();

         // Incremented before prepareNextPage so m_bDataInPages[pageNum-1] refers to the page
         // being shown.
         ++pageNum;
         // Double the flag array when paging past its end, e.g. length 500 and pageNum 501 gives a
         // 1000-entry array with the first 500 flags copied.
         if( m_bDataInPages.length < pageNum ) {
        	 // grow the array, keeping the existing values
        	 boolean[] tmp = new boolean[ 2 * m_bDataInPages.length ];
        	 for( int i=0; i<m_bDataInPages.length; i++ ) {
        		 tmp[i] = m_bDataInPages[i];
        	 }
        	 m_bDataInPages = tmp;
         }
         if (this.prepareNextPage(graphics)){
        	 m_bDataInPages[(int)pageNum-1] = true;
        	 printers[this.m_currentViewPrinter].renderPage( graphics );
         }
         else {
        	 m_bDataInPages[(int)pageNum-1] = false;
         }

         field.setText(" " + MessageFormat.format(getIntlString("pageNumber"), new String[]{Long.toString(pageNum)}) + " ");

         if (field.getPreferredSize().width != preferredWidth) {
            field.setMaximumSize(field.getPreferredSize());
            toolBar.validate();
            toolBar.invalidate();
            preferredWidth = field.getPreferredSize().width;
         }
         image = ((PreviewPanel.PreviewPrintGraphics)graphics).getGraphicsImage();
         if( m_zoomBox.getSelectedIndex() == 1 ) {
        	 canvas.setImage(image.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
         }
         else {
        	 canvas.setImage(image);
         }
         if (!hasNextPage()) {
            next.setEnabled(false);
            last.setEnabled(false);
         }
      } else if (e.getSource() == this.first) {
         // Busy cursor while paging
         setCursor(WindowUtils.getWindow(this.last), this.printers[0].getDataview().getController().getCursorType( 2 ) );
		 
    	 // Go to first Page.
         previous.setEnabled(false);
         first.setEnabled(false);
         next.setEnabled(true);
         last.setEnabled(true);

		 this.pageNum = 1;
		 // Allow both directions on every printer before walking back, so preparePrevPage may call
		 // into any of them.
		 for( int i=0; i<this.printers.length; i++ ){ m_bViewPrinterGoToPrev[i] = m_bViewPrinterGoToNext[i] = true; }
         boolean bRet = false;
         Graphics graphics = job.getGraphics();
	     // Step back one page at a time until none remain; only the last prepared page is
	     // rendered. pageNum was already set to 1, so it is not decremented here.
	     while( this.hasPrevPage() ){
	        bRet = this.preparePrevPage(graphics);
	     }
	     if( bRet ){
        	printers[this.m_currentViewPrinter].renderPage( graphics );
	     }
         field.setText(" " + MessageFormat.format(getIntlString("pageNumber"), new String[]{Long.toString(pageNum)}) + " ");

         if (field.getPreferredSize().width != preferredWidth) {
            field.setMaximumSize(field.getPreferredSize());
            toolBar.validate();
            toolBar.invalidate();
            preferredWidth = field.getPreferredSize().width;
         }
         image = ((PreviewPanel.PreviewPrintGraphics)graphics).getGraphicsImage();
         if( m_zoomBox.getSelectedIndex() == 1 ) {
        	 canvas.setImage(image.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
         }
         else {
        	 canvas.setImage(image);
         }
	     setCursor(WindowUtils.getWindow(this.last), this.printers[0].getDataview().getController().getCursorType( 0 ) );

      } else if (e.getSource() == this.last) {
         // Busy cursor while paging
         setCursor(WindowUtils.getWindow(this.last), this.printers[0].getDataview().getController().getCursorType( 2 ) );
		 
    	 // Go to last Page.
         next.setEnabled(false);
         last.setEnabled(false);
         previous.setEnabled(true);
         first.setEnabled(true);
         boolean bRet = false;
         Graphics graphics = job.getGraphics();
	     // Step forward to the end, rendering only the final page. Here pageNum is raised before
	     // each prepare call, and each page's data flag is recorded.
	     while (this.hasNextPage()) {
	         ++pageNum;
	         if( m_bDataInPages.length < pageNum ) {
	        	 boolean[] tmp = new boolean[ 2 * m_bDataInPages.length ];
	        	 System.arraycopy( m_bDataInPages, 0, tmp, 0, m_bDataInPages.length );
	        	 m_bDataInPages = tmp;
	         }
	        bRet = prepareNextPage(graphics);
	         m_bDataInPages[(int)pageNum-1] = bRet;
	     }
	     if( bRet ){
        	printers[this.m_currentViewPrinter].renderPage( graphics );
	     }
         field.setText(" " + MessageFormat.format(getIntlString("pageNumber"), new String[]{Long.toString(pageNum)}) + " ");

         if (field.getPreferredSize().width != preferredWidth) {
            field.setMaximumSize(field.getPreferredSize());
            toolBar.validate();
            toolBar.invalidate();
            preferredWidth = field.getPreferredSize().width;
         }
         image = ((PreviewPanel.PreviewPrintGraphics)graphics).getGraphicsImage();
         if( m_zoomBox.getSelectedIndex() == 1 ) {
        	 canvas.setImage(image.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
         }
         else {
        	 canvas.setImage(image);
         }
		 setCursor(WindowUtils.getWindow(this.last), this.printers[0].getDataview().getController().getCursorType( 0 ) );
      } else if (e.getSource() == m_zoomBox) {
         if (m_zoomBox.getSelectedIndex() == 1) {
            scaleComponents();
         } else {
            // 100% zoom: the canvas sits at a 10-pixel offset, and the panel leaves room to scroll
            // the whole page.
            pagePanel.setPreferredSize(new Dimension(paperWidth + 30, paperHeight + 30));
            canvas.setBounds(10, 10, paperWidth, paperHeight);
            canvas.setSize(paperWidth, paperHeight);
            // Show the unscaled image again.
            canvas.setImage(image);
         }
      }
   }

   /**
    *  Set the cursor for the associated window as well as any components found within it
    */
   protected void setCursor(Component comp, Cursor cursor) {
	   // Applied depth-first to the component and every descendant, so nested components show the
	   // same cursor.
	   comp.setCursor(cursor);
	   if (comp instanceof Container) {
	     Container cont = (Container) comp;
	     for (int i = 0; i < cont.getComponentCount(); i++) {
	       Component c = cont.getComponent(i);
	       setCursor(c, cursor);
	     }
	   } 
   }
   
   /**
    * Helper method 
    */
   private void constructPanel( ViewPrinter[] printers, PrintDialogsProvider pdp) {
	  this.printers = printers;
	  this.m_pdp = pdp;
	  
      // printers must hold at least one printer; the first one supplies the locale and the paper
      // size.
      updateResourceBundle(printers[0].getDataview().getLocale());

      setLayout(new BorderLayout());
      pagePanel = new JPanel();
      pagePanel.setLayout(null);
		 
      // All pages are rendered and shown at this size.
      Dimension dim = printers[0].getViewDimension();
      paperWidth = dim.width;
      paperHeight = dim.height;

      pagePanel.setBackground(Color.white);
      pagePanel.setPreferredSize(new Dimension(paperWidth + 20, paperHeight + 20));
      pane = new JScrollPane(pagePanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.add(Box.createHorizontalStrut(11), BorderLayout.EAST);
      this.add(Box.createHorizontalStrut(11), BorderLayout.WEST);
      this.add(Box.createVerticalStrut(11), BorderLayout.SOUTH);
      this.add(pane, BorderLayout.CENTER);

      toolBar = new JPanel();
      toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.X_AXIS));
      toolBar.setBorder(new EmptyBorder(3, 3, 5, 3));

      String zoomLabelText = getIntlString("Zoom:");
      JLabel zoomLabel = new JLabel(StringUtils.stripMnemonic(zoomLabelText));
      zoomLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(zoomLabelText));
      zoomLabel.setAlignmentY(JLabel.CENTER_ALIGNMENT);
      toolBar.add(Box.createHorizontalStrut(9));
	  
      toolBar.add(zoomLabel);
      toolBar.add(Box.createHorizontalStrut(6));
      String zoomString[] = {getIntlString("100%"), getIntlString("FitToPage")};

      m_zoomBox = new JComboBox(zoomString);
      // Capping at the preferred size keeps BoxLayout from stretching the combo box.
      m_zoomBox.setMaximumSize(m_zoomBox.getPreferredSize());
      m_zoomBox.addActionListener(this);
      m_zoomBox.setAlignmentY(JComboBox.CENTER_ALIGNMENT);
      zoomLabel.setLabelFor(m_zoomBox);
	  
      toolBar.add(m_zoomBox);
      toolBar.add(Box.createHorizontalGlue());

      // The ToolBar class is loaded once and cached, and the button images are resolved relative
      // to it.
      first = new PushButton(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(toolBarClass != null ? toolBarClass : (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")), "images/first.gif")));
      first.getAccessibleContext().setAccessibleName(dvStrings.getString("First Page"));
      first.setAlignmentY(JButton.CENTER_ALIGNMENT);
      toolBar.add(first);
	  
      first.addActionListener(this);
      first.setEnabled(false);
      first.setLeftmost(true);

	  // set up GUI with first page

      previous = new JButton(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(toolBarClass != null ? toolBarClass : (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")), "images/prev.gif")));
      previous.getAccessibleContext().setAccessibleName(dvStrings.getString("Previous Page"));
      previous.setEnabled(false);
      previous.addActionListener(this);
      previous.setAlignmentY(JButton.CENTER_ALIGNMENT);
	  
      toolBar.add(previous);

      field = new JTextField();
      field.setEditable(false);
      field.setAlignmentY(JTextField.CENTER_ALIGNMENT);
	  
      toolBar.add(field);
      field.setText(" " + MessageFormat.format(getIntlString("pageNumber"), new String[]{Long.toString(pageNum)}) + " ");

      // Baseline width for the page-number field; the paging handlers compare against it.
      preferredWidth = field.getPreferredSize().width;
      field.setMaximumSize(field.getPreferredSize());

      next = new JButton(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(toolBarClass != null ? toolBarClass : (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")), "images/next.gif")));
      next.getAccessibleContext().setAccessibleName(dvStrings.getString("Next Page"));
      next.addActionListener(this);
      next.setAlignmentY(JButton.CENTER_ALIGNMENT);
	  
      toolBar.add(next);

      last = new PushButton(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(toolBarClass != null ? toolBarClass : (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")), "images/last.gif")));
      last.getAccessibleContext().setAccessibleName(dvStrings.getString("Last Page"));
      last.setAlignmentY(JButton.CENTER_ALIGNMENT);
      toolBar.add(last);
      last.addActionListener(this);
      last.setRightmost(true);
      toolBar.add(Box.createHorizontalStrut(9));

      // Add tool bar
      this.add(this.toolBar, BorderLayout.NORTH);

      // Is there only 1 page to print and can I print it?
      // A ViewPrinter prepares the first physical page as its first, so start with viewPrinter[0]
      this.m_currentViewPrinter = 0;
      // Both directions start allowed for every printer.
      this.m_bViewPrinterGoToPrev = new boolean[ this.printers.length ];
      this.m_bViewPrinterGoToNext = new boolean[ this.printers.length ];
      for( int i=0; i<this.printers.length; i++ ){
          this.m_bViewPrinterGoToPrev[i] = this.m_bViewPrinterGoToNext[i] = true;
      }
	  job = new PreviewPrintJob(paperWidth, paperHeight);
	  Graphics graphics = job.getGraphics();
      // Every printer must be started before any of them prepares a page.
      for( int i=0; i<this.printers.length; i++ ){
    	 printers[i].startPrint( true );
      } 
	  this.m_bDataInFirstPage = new boolean[this.printers.length];
      // Every printer prepares its first page on the same graphics, but only printer 0 renders it.
      // The per-printer results are kept for the first pass over logical page 0.
      for( int i=0; i<this.printers.length; i++ ){ this.m_bDataInFirstPage[i] = printers[i].prepareFirstPage( graphics); }
      // Page 1 shows printer 0, so its data flag is printer 0's.
      this.m_bDataInPages[0] = this.m_bDataInFirstPage[0];
      if( this.m_bDataInFirstPage[this.m_currentViewPrinter] ){
    	 printers[this.m_currentViewPrinter].renderPage( graphics );
      }
      image = ((PreviewPanel.PreviewPrintGraphics)graphics).getGraphicsImage();
	  
      canvas = new ImageCanvas(image);
      canvas.setBorder(new LineBorder(Color.black));
      canvas.setBounds(10, 10, paperWidth, paperHeight);

      // With more than one printer this is always true at start, because another printer remains
      // to roll over to.
      if (!hasNextPage()) {
        next.setEnabled(false);
        last.setEnabled(false);
      }

      pagePanel.add(canvas);
   }



   /**
    * Helper method to prepare for the next page to be rendered.
    *
    * @param graphics the Graphics object on which to prepare the page
    */
   private boolean prepareNextPage(Graphics graphics) {
		boolean bRet = false;
	
        // When the current printer has shown its last physical page of this logical page, move on
        // to the next printer, or wrap to printer 0 and advance the logical page. For example,
        // with two printers the order is vp0 pages, then vp1 pages, then vp0 again on logical page
        // 1. The sequential page number is carried across so numbering keeps running.
        if ( this.printers[this.m_currentViewPrinter].isLastPhysicalPage() ){
			//
			// Finished with this printer: skip to next printer w/in a logical page: currentLogicalPage
			// .. but first double check to make sure we have not tracked to a printer which
			// may already be out of pages: it is important only to go .prev from a printer which
			// has actually come out of .next !!
        	this.m_bViewPrinterGoToPrev[ this.m_currentViewPrinter ] = false;
        	this.m_bViewPrinterGoToNext[ this.m_currentViewPrinter ] = true;
        	int iSeqPageNo = this.printers[ this.m_currentViewPrinter ].getSequentialPageNumber();
        	if( this.m_currentViewPrinter == (this.printers.length -1) ){
				// wrap around to the first printer of the next logical page
	    		this.m_currentViewPrinter = 0;
        		this.m_currentLogicalPage++;
        	}
        	else {
	    		this.m_currentViewPrinter++;
        	}
			// 'if' b/c the printer may already have been exhausted while
			// the other printers' data was being accumulated:
			// must not unconditionally call .prepareNextPage !!
        	this.m_bViewPrinterGoToPrev[ this.m_currentViewPrinter ] = true; // now at the first phys pg of this printer, so prevPage may be called
        	// A false flag means this printer was left backwards from its first physical page and
        	// is still positioned there. Calling prepareNextPage on it would skip that page, so
        	// the flag stored for pageNum is reused instead.
        	if( this.m_bViewPrinterGoToNext[ this.m_currentViewPrinter ] == true ){
	    		this.printers[ this.m_currentViewPrinter ].setSequentialPageNumber( iSeqPageNo );
	        	// On logical page 0, a printer with no previous page is still on the first page
	        	// prepared at construction. It must not be prepared again; only one that has moved
	        	// on gets prepareNextPage.
	        	if( this.m_currentLogicalPage != 0 ){
	        		bRet = this.printers[ this.m_currentViewPrinter ].prepareNextPage( graphics );
				             }
	        	else if( this.printers[ this.m_currentViewPrinter ].hasPrevPage() ){
		    		// force a call to prepareNextPage
		    		bRet = this.printers[ this.m_currentViewPrinter ].prepareNextPage( graphics );
	        	}
	    		else {
		    		// first page was already prepared at construction
		    		this.printers[ this.m_currentViewPrinter ].setSequentialPageNumber( iSeqPageNo + 1  );
		    		bRet = this.m_bDataInFirstPage[ this.m_currentViewPrinter ];
	    		}
	    }
    	else {
    		// Reuse the flag recorded when this page number was last reached going forward.
    		// Unvisited entries hold the array default of false.
    		bRet = this.m_bDataInPages[ (int)(this.pageNum - 1) ];
    	}
      }
      else {
    	  bRet = this.printers[ this.m_currentViewPrinter ].prepareNextPage( graphics );
      }
      return bRet;
	}


   private boolean preparePrevPage(Graphics graphics) {
		boolean bRet = false;
		
    	// Mirror of prepareNextPage: from a printer's first physical page, step to the previous
    	// printer, or wrap from printer 0 to the last printer and go back one logical page.
    	if( this.printers[this.m_currentViewPrinter].isFirstPhysicalPage() ) {
		    //       
			// Finished with this printer: skip to prev printer w/in a logical page: currentLogicalPage
			// .. but first double check to make sure we have not tracked to a printer which
			// may already be back in its first phys pg: it is important only to go .prev from a printer which
			// has actually come out of .next !!
        	this.m_bViewPrinterGoToNext[ this.m_currentViewPrinter ] = false;
        	this.m_bViewPrinterGoToPrev[ this.m_currentViewPrinter ] = true;
        	int iSeqPageNo = this.printers[ this.m_currentViewPrinter ].getSequentialPageNumber();
        	if( this.m_currentViewPrinter == 0 ){
	    		this.m_currentViewPrinter = this.printers.length-1;
        		this.m_currentLogicalPage--;
        	}
        	else {
	    		this.m_currentViewPrinter--;
        	}
			// see comments in 'prepareNextPage' on the 'if'
        	this.m_bViewPrinterGoToNext[ this.m_currentViewPrinter ] = true;
			// do not call .preparePrevPage w/o knowing about its page pos !!
        	if( this.m_bViewPrinterGoToPrev[ this.m_currentViewPrinter ] == true ){
	        	this.printers[ this.m_currentViewPrinter ].setSequentialPageNumber( iSeqPageNo );
	        	bRet = this.printers[ this.m_currentViewPrinter ].preparePrevPage( graphics );
        	}
    		else {
	    		bRet = this.m_bDataInPages[ (int)( this.pageNum - 1 ) ];
	    	}
     }
    else {
    	bRet = this.printers[this.m_currentViewPrinter].preparePrevPage( graphics );
    }
	return bRet;  
  }

   /**
    * Helper method to determine if a next page exists.
    *
    * @return true if there is a next page; otherwise, false.
    */
   private boolean hasNextPage() {
      // Any printer after the current one means another page follows on this logical page, whether
      // or not it has data.
      if( this.m_currentViewPrinter < (this.printers.length-1) )// at least one more ViewPrinter to 'roll over' !!
      {
	      return true;
      }
	  
      // current printer could have a next page
      if (this.printers[this.m_currentViewPrinter].hasNextPage()){ return true; }
     
	  // .. could be a new 12 page stack
      if (this.printers[0].hasNextPage()){return true;}

      // none
      return false;
   }

   /**
    * Helper method to determine if a previous page exists.
    *
    * @return true if there is a previous page; otherwise, false.
    */
   private boolean hasPrevPage() {

      // Any printer before the current one means an earlier page on this logical page.
      if( this.m_currentViewPrinter != 0 )// at least one more ViewPrinter to 'roll over' !!
      {
	      return true;
      }
	  
      // current printer could have a previous page
      if (this.printers[this.m_currentViewPrinter].hasPrevPage()){ return true; }
     
	  // .. could be a previous 12 page stack
      if (this.printers[this.printers.length-1].hasPrevPage()){return true;}

      // none
      return false;
   }

   /**
    * Sets the scaling mode that the image canvas should use when rendering the
    * image. The default value is <code>PreviewPanel.SCALE_IMAGE_DEFAULT</code>.
    * <p>
    * A value of <code>PreviewPanel.SCALE_IMAGE_SMOOTH</code> indicates that
    * the image smoothing algorithm should be used. The rendering is captured
    * into an image that has the current width and height of the associated
    * image canvas.
    * <p>
    * @param mode the scaling mode to use.
    */
   public void setImageScalingMode(int mode) {
      // The mode is not checked; it is used as the getScaledInstance hint on the next rescale.
      scalingMode = mode;
   }

   /**
    * Returns the scaling mode that the image canvas should use when rendering
    * the image.
    * <p>
    * @return the scaling mode in use.
    */
   public int getImageScalingMode() {
      return scalingMode;
   }

   /**
    * Returns the internationalized string associated with the key. If a resource
    * bundle is not available, <code>s</code> is returned.
    * <p>
    * @param s         the key for the desired string.
    * @return the message for that key in the resource bundle.
    */
   private String getIntlString(String s) {
      return getIntlString(s, dvStrings);
   }

   /**
    * Returns the internationalized string associated with the key. If a resource
    * bundle is not available, <code>s</code> is returned.
    * <p>
    * @param s         the key for the desired string.
    * @param resBundle the resource bundle.
    * @return the message for that key in the resource bundle.
    */
   private String getIntlString(String s, ResourceBundle resBundle) {
      // With no bundle or a missing key, the key itself is returned, so keys such as "Zoom:"
      // double as default text.
      if (resBundle == null) {return s;}
      try {
         return (resBundle.getString(s));
      }
      catch (MissingResourceException e) {
         return s;
      }
   }

   /**
    * Rescale the image associated with this panel so it fits in the image
    * canvas as well as its components.
    */
   private void scaleComponents() {
      int xGap, yGap;
      float widthRatio, heightRatio;
      Dimension vpSize = pane.getViewport().getExtentSize();

      // The 20 pixels keep a margin of at least 10 on each side. The smaller ratio keeps the whole
      // page visible. For example, a 620x420 viewport and 600x800 paper give ratios 1.0 and 0.5,
      // so the page is 300x400 with gaps 160 and 10.
      widthRatio = (float)(vpSize.width - 20) / (float)paperWidth;
      heightRatio = (float)(vpSize.height - 20) / (float)paperHeight;
      float scaledRatio = (widthRatio < heightRatio) ? widthRatio : heightRatio;

      scaledWidth = (int)(paperWidth * scaledRatio);
      scaledHeight = (int)(paperHeight * scaledRatio);

      xGap = (vpSize.width - scaledWidth) / 2;
      yGap = (vpSize.height - scaledHeight) / 2;

      pagePanel.setPreferredSize(new Dimension(scaledWidth + (xGap * 2), scaledHeight + (yGap * 2)));
      canvas.setBounds(xGap, yGap, scaledWidth, scaledHeight);
      canvas.setSize(scaledWidth, scaledHeight);

      // Scale image...
      canvas.setImage(image.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
   }

   /**
    * Update the resource bundle based on the locale passed in. If no locale is
    * given, the default locale is used.
    *
    * @param locale  the locale to use for the new resource bundle.
    */
   private void updateResourceBundle(Locale locale) {
      try {
         if (locale != null) {
            dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui" + ".resource.DataviewGUIBundle", locale);
         }
         else {
            dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.gui" + ".resource.DataviewGUIBundle");
         }
      }
      catch (MissingResourceException e) {
         // With no bundle, every getIntlString lookup falls back to its key.
         dvStrings = null;
      }
   }

   /* Loads the class whose resources hold the tool bar images */
   static Class loadClass(String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        // A missing class is turned into an unchecked error.
        throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static Class toolBarClass;

   /**
    * Private static class used for rendering the preview graphics.
    */
   private static class PreviewPrintGraphics extends GraphicsProxy implements PrintGraphics {
      /**
       * Create a new PreviewPrintGraphics attached to the given PrintJob
       * and focused on the given image.
       *
       * @param job the print job to which this print graphic is attached
       * @param image the image on which to focus for this graphic
       */
      public PreviewPrintGraphics(PrintJob job, Image image) {
         // Drawing goes into the image's own graphics, so the image holds the rendered page.
         this(job, image, image.getGraphics(), true);
      }

      /**
       * Internal constructor.
       *
       * @param job the print job to which this print graphic is attached
       * @param image the image on which to focus for this graphic
       * @param g  the underlying Graphics object
       * @param useCustomDispose is true if this is the real PrintGraphics
       *  object and false if it is a create()
       */
      private PreviewPrintGraphics(PrintJob job, Image image, Graphics g, boolean useCustomDispose) {
         super(g);
         _job = job;
         _graphicsImage = image;
         _useCustomDispose = useCustomDispose;
      }

      /**
       * Accessor for the graphic image.
       *
       * @return the graphic image associated with this graphic.
       */
      public Image getGraphicsImage() {
         return _graphicsImage;
      }

      /**
       * Create a new Graphics object that is a copy of this Graphics object.
       * <p>This will call create() on the delegate Graphics object and
       * return a new PreviewPrintGraphics instance that wraps it.
       *
       * @return a newly created PrintGraphics.
       */
      public Graphics create() {
         // The copy draws into the same image as this object.
         return new PreviewPrintGraphics(_job,
                                  _graphicsImage,
                                  getGraphics().create(), false);
      }

      /**
       * Returns the PrintJob associated with this PrintGraphics.
       * @return the PrintJob.
       */
      public PrintJob getPrintJob() {
         return _job;
      }

      /**
       * Disposes of this graphics context and releases any system resources
       * that it is using.
       */
      public void dispose() {
         super.dispose();
      }
      private PrintJob        _job;
      private Image           _graphicsImage;
      private boolean         _useCustomDispose = false;
   }

   /**
    * This class extends from PrintJob so that we can process the GUI.
    */
   private static class PreviewPrintJob extends PrintJob {
      private Dimension        pageSize;
      private Frame            frame1 = new Frame();
      private Frame            frame2 = new Frame();
      private Image            image1 = null, image2 = null;

      public PreviewPrintJob(int x, int y) {
         pageSize = new Dimension(x, y);
         // Packing makes the frames displayable; createImage on a component that is not
         // displayable returns null.
         frame1.pack();                        	
         frame2.pack();                        	
         image1 = frame1.createImage(x, y);
         image2 = frame2.createImage(x, y);
      }

      /**
       * Each call clears the image not returned by the previous call to white and draws into it,
       * then swaps the two buffers. The canvas keeps the previously rendered image intact while
       * the new page is drawn, and getImage returns the image most recently handed out.
       */
      public Graphics getGraphics() {
         Graphics g =  new PreviewPrintGraphics(this, image2);
         // Clip to the page so nothing is drawn outside the paper area.
         g.setClip(0,  0, pageSize.width, pageSize.height);

         // Restore the original colour after the white fill so rendering starts with the context's
         // initial colour.
         Color origColor = g.getColor();
         g.setColor(Color.white);
         g.fillRect(0, 0, pageSize.width, pageSize.height);
         g.setColor(origColor);

         // alternate between the two images
         Image temp = image2;
         image2 = image1;
         image1 = temp;
         return g;

      } 
      
      public Dimension getPageDimension() {
         return pageSize;
      }
      
      public int getPageResolution() {         
         // The preview uses screen resolution, since pages are drawn into on-screen images.
         return Toolkit.getDefaultToolkit().getScreenResolution();
      }
      
      public boolean lastPageFirst() {
         return false;
      }
      
      public void end() {
      }

      public Image getImage() {
         return image1;
      }     
   }
}
