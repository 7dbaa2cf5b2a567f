/*
 * Modal page-setup dialog that edits print settings for one or more view printers through four
 * tabs: page, margins, header/footer and sheet. Construction reads the first printer's locale,
 * loads the resource bundle, builds the tabs and a help/preview/OK/cancel button bar, and disables
 * the sheet tab when every view is a graph. OK and print preview push each tab's edits to the
 * printers through apply before the dialog hides. The help context ID comes from the selected tab.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.help.HelpContext;

public class PageSetupDialog extends JDialog implements PropertyChangeListener, ActionListener, HelpContext {
   protected ResourceBundle rBundle = null;
   protected Locale m_locale = null;
   protected String m_strHelpContextID;
   protected boolean m_bHelpEnabled;
   protected HelpProvider m_helpProvider;
   protected String m_applicationName;
   protected PushButton m_PageSetupHelpButton;
   protected PushButton m_PageSetupPrintPreviewButton;
   protected PushButton m_PageSetupOKButton;
   protected PushButton m_PageSetupCancelButton;
   protected String m_translatedText;
   /**
    * Tabs are added in a fixed order, so index 0 is page, 1 margins, 2 header/footer and 3 sheet;
    * constructDialog and getHelpContextID rely on these indices.
    */
   protected JTabbedPane m_tabbedPane = null;
   protected JPanel m_buttonPanel;
   /**
    * Element 0 decides the dialog's locale and the page-tab help ID, so the array must not be
    * empty.
    */
   protected ViewPrinter[] m_viewPrinter;
   protected PageSetupMarginsPanel m_PageSetupMarginsPanel = null;
   protected PageSetupGeneralPanel m_PageSetupGeneralPanel = null;
   protected PageSetupSheetPanel m_PageSetupSheetPanel = null;
   protected PageSetupHeaderFooterPanel m_PageSetupHeaderFooterPanel = null;
   protected JTabbedPane m_TabbedPane;
   protected PreviewDialogProvider m_PreviewDialogProvider;
   protected Frame m_Frame;
   protected JPanel m_mainPanel;
   private final Border _sBorderButtons = new EmptyBorder(8, 10, 0, 10);
   /**
    * Lazily filled by displayErrorMessage and then reused as the class relative to which the stop
    * icon is found.
    */
   static Class headerFooterPanelClass;

   public PageSetupDialog(Frame frame, String title, boolean helpEnabled, ViewPrinter[] printers, PreviewDialogProvider previewProvider) {
      super(frame);
      this.constructDialog(frame, title, helpEnabled, printers, previewProvider);
   }

   /**
    * Wraps the single printer in a one-element array so all construction goes through the same
    * path.
    */
   public PageSetupDialog(Frame frame, String title, boolean helpEnabled, ViewPrinter printer, PreviewDialogProvider previewProvider) {
      super(frame);
      ViewPrinter[] printers = new ViewPrinter[1];
      printers[0] = printer;
      this.constructDialog(frame, title, helpEnabled, printers, previewProvider);
   }

   /**
    * The given panels are stored before constructDialog runs, so createTabbedPane keeps them and
    * builds defaults only for those passed as null.
    */
   public PageSetupDialog(Frame frame, String title, boolean helpEnabled, ViewPrinter[] printers, PreviewDialogProvider previewProvider, PageSetupGeneralPanel generalPanel, PageSetupMarginsPanel marginsPanel, PageSetupHeaderFooterPanel headerFooterPanel, PageSetupSheetPanel sheetPanel) {
      super(frame);
      this.m_PageSetupGeneralPanel = generalPanel;
      this.m_PageSetupMarginsPanel = marginsPanel;
      this.m_PageSetupHeaderFooterPanel = headerFooterPanel;
      this.m_PageSetupSheetPanel = sheetPanel;
      this.constructDialog(frame, title, helpEnabled, printers, previewProvider);
   }

   /**
    * The resource bundle must be loaded before the size is read and before _initiate, since both
    * look up strings in rBundle. m_viewPrinter must also be set first because the default panels
    * are built from it.
    */
   private void constructDialog(Frame frame, String title, boolean helpEnabled, ViewPrinter[] printers, PreviewDialogProvider previewProvider) {
      this.m_locale = printers[0].getDataview().getLocale();
      super.setLocale(this.m_locale);
      this.updateResourceBundle(this.m_locale);
      this.m_Frame = frame;
      this.m_bHelpEnabled = helpEnabled;
      this.m_viewPrinter = printers;
      this.m_PreviewDialogProvider = previewProvider;
      this.setTitle(title);
      this.setModal(true);
      // Width and height are stored as strings in the bundle; a value that is not an integer makes
      // parseInt throw NumberFormatException and construction fails.
      int width = Integer.parseInt(this.rBundle.getString("PageSetupDialogWidth"));
      int height = Integer.parseInt(this.rBundle.getString("PageSetupDialogHeight"));
      this.setSize(new Dimension(width, height));
      this.setResizable(true);
      this.addComponentListener(new PageSetupDialogResizeListener(this));
      this.setLocationRelativeTo(this.m_Frame);
      this.m_mainPanel = new JPanel();
      this.m_mainPanel.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
      this.m_mainPanel.setLayout(new BorderLayout());
      this.m_mainPanel.setBorder(new EmptyBorder(6, 6, 8, 6));
      this.getContentPane().add(this.m_mainPanel);
      this._initiate();
      boolean hasNonGraphView = false;

      // Any single non-graph view keeps the sheet tab enabled. For example, a graph and a table
      // give hasNonGraphView true.
      for(int i = 0; i < printers.length; ++i) {
         if (this.m_viewPrinter[i].getDataview().getViewType() != Dataview.VIEW_TYPE_GRAPH) {
            hasNonGraphView = true;
         }
      }

      // the sheet tab only applies when some view is not a graph
      if (!hasNonGraphView) {
         // Index 3 is the sheet tab, the fourth one added in createTabbedPane.
         this.m_tabbedPane.setEnabledAt(3, false);
      }

   }

   /**
    * The tabbed pane is built once and reused, while the button panel is recreated on each call.
    * _init has to run after createButtonPanel because it uses the new buttons.
    */
   private void _initiate() {
      this.m_mainPanel.removeAll();
      if (this.m_tabbedPane == null) {
         this.m_tabbedPane = this.createTabbedPane();
      }

      this.m_buttonPanel = this.createButtonPanel();
      this.m_mainPanel.add(this.m_tabbedPane, "Center");
      this.m_mainPanel.add(this.m_buttonPanel, "South");
      this._init();
      this.validate();
      this.repaint();
   }

   private void _init() {
      this.getRootPane().setDefaultButton(this.m_PageSetupOKButton);
      // Escape cancels, F1 opens help
      this.m_PageSetupCancelButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(27, 0), 2);
      // Condition 2 is WHEN_IN_FOCUSED_WINDOW, so the keys work from any component in the dialog.
      // Their ActionEvent has the button as its source, so actionPerformed treats them like clicks
      // on cancel and help.
      this.m_PageSetupHelpButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(112, 0), 2);
   }

   /**
    * Each label comes from the bundle with its mnemonic marker. The text is shown without the
    * marker and the marker's key becomes the button mnemonic. The bar layout places the buttons by
    * their help, null, yes and cancel roles.
    */
   protected JPanel createButtonPanel() {
      this.m_translatedText = this.rBundle.getString("help");
      this.m_PageSetupHelpButton = new PushButton(StringUtils.stripMnemonic(this.m_translatedText));
      this.m_PageSetupHelpButton.setMnemonic(StringUtils.getMnemonicKeyCode(this.m_translatedText));
      this.m_PageSetupHelpButton.addActionListener(this);
      this.m_PageSetupHelpButton.setLeftmost(true);
      this.m_PageSetupHelpButton.setRightmost(true);
      this.m_translatedText = this.rBundle.getString("Print Prev");
      this.m_PageSetupPrintPreviewButton = new PushButton(StringUtils.stripMnemonic(this.m_translatedText));
      this.m_PageSetupPrintPreviewButton.setMnemonic(StringUtils.getMnemonicKeyCode(this.m_translatedText));
      this.m_PageSetupPrintPreviewButton.addActionListener(this);
      this.m_PageSetupPrintPreviewButton.setLeftmost(true);
      this.m_PageSetupPrintPreviewButton.setRightmost(true);
      this.m_translatedText = this.rBundle.getString("OK");
      this.m_PageSetupOKButton = new PushButton(StringUtils.stripMnemonic(this.m_translatedText));
      this.m_PageSetupOKButton.setMnemonic(StringUtils.getMnemonicKeyCode(this.m_translatedText));
      this.m_PageSetupOKButton.addActionListener(this);
      this.m_PageSetupOKButton.setLeftmost(true);
      this.m_PageSetupOKButton.setRightmost(true);
      this.m_translatedText = this.rBundle.getString("cancel");
      this.m_PageSetupCancelButton = new PushButton(StringUtils.stripMnemonic(this.m_translatedText));
      this.m_PageSetupCancelButton.setMnemonic(StringUtils.getMnemonicKeyCode(this.m_translatedText));
      this.m_PageSetupCancelButton.addActionListener(this);
      this.m_PageSetupCancelButton.setLeftmost(true);
      this.m_PageSetupCancelButton.setRightmost(true);
      JPanel panel = new JPanel();
      panel.setBorder(new EmptyBorder(8, 0, 0, 0));
      panel.setLayout(new DataviewDialogBarLayout(panel));
      panel.add(this.m_PageSetupHelpButton, DialogButtonBar.CONSTRAINT_HELP);
      panel.add(this.m_PageSetupPrintPreviewButton, DialogButtonBar.CONSTRAINT_NULL);
      panel.add(this.m_PageSetupOKButton, DialogButtonBar.CONSTRAINT_YES);
      panel.add(this.m_PageSetupCancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
      return panel;
   }

   /**
    * Only panels not already supplied by a constructor are created. Every default panel gets the
    * same printer array.
    */
   protected JTabbedPane createTabbedPane() {
      JTabbedPane pane = new JTabbedPane();
      if (this.m_PageSetupMarginsPanel == null) {
         this.m_PageSetupMarginsPanel = new PageSetupMarginsPanel(this.m_viewPrinter);
      }

      if (this.m_PageSetupGeneralPanel == null) {
         this.m_PageSetupGeneralPanel = new PageSetupGeneralPanel(this.m_viewPrinter);
      }

      if (this.m_PageSetupSheetPanel == null) {
         this.m_PageSetupSheetPanel = new PageSetupSheetPanel(this.m_viewPrinter);
      }

      if (this.m_PageSetupHeaderFooterPanel == null) {
         this.m_PageSetupHeaderFooterPanel = new PageSetupHeaderFooterPanel(this.m_viewPrinter);
      }

      this.m_translatedText = this.rBundle.getString("Page");
      pane.add(this.m_translatedText, this.m_PageSetupGeneralPanel);
      this.m_translatedText = this.rBundle.getString("Margins");
      pane.add(this.m_translatedText, this.m_PageSetupMarginsPanel);
      this.m_translatedText = this.rBundle.getString("Header/Footer");
      pane.add(this.m_translatedText, this.m_PageSetupHeaderFooterPanel);
      this.m_translatedText = this.rBundle.getString("Sheet");
      pane.add(this.m_translatedText, this.m_PageSetupSheetPanel);
      return pane;
   }

   /**
    * The help ID is chosen by the selected tab. Only the page tab also depends on view type, read
    * from the first printer; for example, tab 0 with a graph view gives the _Graph ID. Any index
    * outside 0 to 3, such as -1 when no tab is selected, gives an empty string.
    */
   public String getHelpContextID() {
      boolean isGraph = false;
      if (this.m_viewPrinter[0].getDataview().getViewType() == Dataview.VIEW_TYPE_GRAPH) {
         isGraph = true;
      }

      String helpId = "";
      if (this.m_tabbedPane.getSelectedIndex() == 0) {
         if (isGraph) {
            helpId = "oracle.dss.dataView.gui.PageSetupGeneralPanel_Graph";
         } else {
            helpId = "oracle.dss.dataView.gui.PageSetupGeneralPanel_Gridview";
         }
      } else if (this.m_tabbedPane.getSelectedIndex() == 1) {
         helpId = "oracle.dss.dataView.gui.PageSetupMarginsPanel";
      } else if (this.m_tabbedPane.getSelectedIndex() == 2) {
         helpId = "oracle.dss.dataView.gui.PageSetupHeaderFooterPanel";
      } else if (this.m_tabbedPane.getSelectedIndex() == 3) {
         helpId = "oracle.dss.dataView.gui.PageSetupSheetPanel";
      }

      return helpId;
   }

   public void setHelpContextID(String helpContextID) {
      this.m_strHelpContextID = helpContextID;
   }

   public void setHelpEnabled(boolean helpEnabled) {
      this.m_bHelpEnabled = helpEnabled;
   }

   public boolean isHelpEnabled() {
      return this.m_bHelpEnabled;
   }

   /**
    * The provider is also handed to the header/footer panel, which can show help of its own.
    */
   public void setHelpProvider(HelpProvider helpProvider) {
      this.m_helpProvider = helpProvider;
      if (this.m_PageSetupHeaderFooterPanel != null) {
         this.m_PageSetupHeaderFooterPanel.setHelpProvider(this.m_helpProvider);
      }

   }

   public HelpProvider getHelpProvider() {
      return this.m_helpProvider;
   }

   public void setApplicationName(String applicationName) {
      this.m_applicationName = applicationName;
   }

   public String getApplicationName() {
      return this.m_applicationName;
   }

   /**
    * Help does nothing without a provider, and HelpUnavailableException is caught without any
    * action. Print preview also does nothing without a preview provider. Otherwise it applies the
    * settings and hides the dialog without disposing it before opening the preview on the owner
    * frame. OK applies and disposes. Cancel disposes without applying and repaints the parent.
    */
   public void actionPerformed(ActionEvent event) {
      boolean result = false;
      if (event.getSource() == this.m_PageSetupHelpButton) {
         if (this.getHelpProvider() == null) {
            return;
         }

         try {
            if (this.getHelpProvider() != null) {
               this.getHelpProvider().showHelp(this);
            }
         } catch (HelpUnavailableException e) {
         }
      } else if (event.getSource() == this.m_PageSetupPrintPreviewButton) {
         if (this.m_PreviewDialogProvider == null) {
            return;
         }

         this.apply();
         this.setVisible(false);
         this.m_PreviewDialogProvider.showPreviewDialog(this.m_Frame);
      } else if (event.getSource() == this.m_PageSetupOKButton) {
         this.apply();
         this.setVisible(false);
         this.dispose();
      } else if (event.getSource() == this.m_PageSetupCancelButton) {
         this.setVisible(false);
         this.dispose();
         this.getParent().repaint();
      }

   }

   public void propertyChange(PropertyChangeEvent event) {
   }

   /**
    * Each panel writes its own settings in a fixed order: margins, general, sheet, then
    * header/footer. The method returns true.
    */
   public boolean apply() {
      boolean result = true;
      this.m_PageSetupMarginsPanel.apply();
      this.m_PageSetupGeneralPanel.apply();
      this.m_PageSetupSheetPanel.apply();
      this.m_PageSetupHeaderFooterPanel.apply();
      return result;
   }

   /**
    * Only the locale and bundle are updated. Labels already built keep their text, and only later
    * bundle lookups, such as in displayErrorMessage, use the new locale.
    */
   public void setLocale(Locale locale) {
      this.m_locale = locale;
      super.setLocale(locale);
      this.updateResourceBundle(locale);
   }

   /**
    * Shows a modal error box (message type 0 is ERROR_MESSAGE, option type -1 is DEFAULT_OPTION).
    * The message is looked up by key, the stop icon is loaded relative to the header/footer panel
    * class, and the title is the application name.
    */
   protected void displayErrorMessage(String key) {
      (new JOptionPane(this.rBundle.getString(key), 0, -1, new ImageIcon(ImageUtils.getImageResource(headerFooterPanelClass == null ? (headerFooterPanelClass = loadClass("oracle.dss.dataView.gui.PageSetupHeaderFooterPanel")) : headerFooterPanelClass, "images/stop.gif")))).createDialog(this, this.m_applicationName).show();
   }

   /**
    * A null locale falls back to the bundle for the JVM default locale.
    */
   protected void updateResourceBundle(Locale locale) {
      if (locale != null) {
         this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
      } else {
         this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
      }

   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
    * called inline inside an expression.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
