/*
 * Swing panel for finding dimension members. It has a combo for the match type, an editable combo
 * for the search text with its history, a match-case checkbox and a status label. Label texts and
 * match-type choices come from a resource bundle held in a static field, and they are applied in
 * addNotify. processFindNextButton and processCloseButton each pack the current text, position,
 * case flag and match-type index into a DimFindEvent and hand it to a snapshot of the registered
 * listeners. Search history is kept both in a Vector and as items of the text combo, newest first.
 */
package oracle.dss.util.dimensionList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.util.StringUtils;
import oracle.dss.util.help.HelpContext;

public class DimFindTool
	extends	JPanel
	implements ActionListener, HelpContext,Serializable
{
	private JLabel			m_findLabelMembersThat = null;
	private JLabel			m_findLabel = null;
	private JLabel			m_statusText = null;
	private JComboBox		m_findCombo = null;
	/**
	 * Editable combo whose items are the search history, newest first.
	 */
	private JComboBox		m_findCombo1 = null;
	private DimFindEditor		m_findEditor = null;
	private DimFindEditor		m_findEditor1 = null;
	private JCheckBox		m_caseCheck = null;
	private String			m_closeText = null;
	private String			m_findNextText = null;
	private String			m_findHelpText = null;
	private JButton			m_findNextButton = null;
	private JButton			m_closeButton = null;
	private JButton			m_findHelpButton = null;
	private boolean			m_isListDisplayed = false;
	/**
	 * Created on the first addDimFindEventListener call, so it stays null until then.
	 */
	private Vector			m_listeners = null;
	/**
	 * Search strings, newest at index 0. updateHistory keeps one copy of each string it adds.
	 */
	private Vector			m_history = null;
	/**
	 * Passed unchanged into every event this panel sends.
	 */
	private int			m_position = 0;
	/**
	 * Rebuilt by updateResources. Its order fixes the match-type index sent in events: 0 contains,
	 * 1 exactly matches, 2 starts with, 3 ends with.
	 */
	private static String[]         m_strLabelTypes;
	/**
	 * Static, so it is shared by every instance. Until setLocale runs it is null, and
	 * getIntlString returns the bare keys.
	 */
	private static ResourceBundle	m_localStrings = null;

	/**
	 * Stacks three grid-bag rows vertically: match type, search text with case box, and status.
	 * Struts of 15 and 5 pixels separate them.
	 */
	public	DimFindTool()
	{
		m_history = new Vector();
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// Build the panels, so they are ready...
		JPanel	panel1 = new JPanel();
		JPanel	panel2 = new JPanel();
		JPanel	panel3 = new JPanel();
		GridBagLayout	gridbag1 = new GridBagLayout();
		GridBagLayout	gridbag2 = new GridBagLayout();
		GridBagLayout	gridbag3 = new GridBagLayout();
		panel1.setLayout(gridbag1);
		panel2.setLayout(gridbag2);
		panel3.setLayout(gridbag3);
		// Constraints for labels (c1) and for the fields ending a row (c2)
		GridBagConstraints	c1 = new GridBagConstraints();
		GridBagConstraints	c2 = new GridBagConstraints();
		c1.insets = new Insets(3, 5, 3, 3);
		c1.gridwidth = 1;
		c1.fill = GridBagConstraints.NONE;
		c1.anchor = GridBagConstraints.NORTHWEST;
		c1.weightx = 0.0;
		c1.weighty = 1.0;
		c2.insets = new Insets(1, 3, 1, 3);
		c2.gridwidth = GridBagConstraints.REMAINDER; //end row
		c2.fill = GridBagConstraints.HORIZONTAL;
		c2.anchor = GridBagConstraints.NORTHWEST;
		c2.weightx = 1.0;
		c2.weighty = 1.0;
		// Build the "Members that" label.
		m_findLabelMembersThat = new JLabel();
		m_findCombo = new JComboBox();
		m_findLabelMembersThat.setLabelFor(m_findCombo);
		m_findEditor = new DimFindEditor();
		m_findEditor.addActionListener(this);
		panel1.add(m_findLabelMembersThat);
		panel1.add(m_findCombo);
		gridbag1.setConstraints(m_findLabelMembersThat, c1);
		gridbag1.setConstraints(m_findCombo, c2);
		// Build the "Find" label.
		m_findLabel = new JLabel();
		m_findCombo1 = new JComboBox();
		// Limits the dropdown to three visible history entries.
		m_findCombo1.setMaximumRowCount(3);
		m_findEditor1 = new DimFindEditor();
		m_findEditor1.addActionListener(this);
		// The custom editor is installed before the combo is made editable. Its text field is the
		// one the process methods read the search text from.
		m_findCombo1.setEditor(m_findEditor1);
		m_findCombo1.setEditable(true);
		// The mnemonic of the Find label moves focus to the editor's text field, not to the combo.
		m_findLabel.setLabelFor(m_findEditor1.getEditorComponent());
		// Empty label filling the label column, so the checkbox lines up under the search combo.
		JLabel		dummy2 = new JLabel();
		m_caseCheck = new JCheckBox();
		panel2.add(m_findLabel);
		panel2.add(m_findCombo1);
		panel2.add(dummy2);
		panel2.add(m_caseCheck);
		gridbag2.setConstraints(m_findLabel, c1);
		gridbag2.setConstraints(m_findCombo1, c2);
		gridbag2.setConstraints(dummy2, c1);
		gridbag2.setConstraints(m_caseCheck, c2);
		// Build the status area.
		m_statusText = new JLabel();
		// Non-empty text gives the status row a text line's height before any status is set.
		m_statusText.setText("  ");
		JLabel		dummy3 = new JLabel();
		panel3.add(m_statusText);
		panel3.add(dummy3);
		gridbag3.setConstraints(m_statusText, c1);
		gridbag3.setConstraints(dummy3, c2);
		// Add the components at the end
		add(panel1);
		add(Box.createVerticalStrut(15));
		add(panel2);
		add(Box.createVerticalStrut(5));
		add(panel3);
		// The label texts are set at addNotify...
	}

	synchronized public void	setPosition (int position)
	{
		m_position = position;
	}

	public int	getPosition ()
	{
		return m_position;
	}
	
	synchronized public void	setStatusText (String status)
	{
		m_statusText.setText((status != null) ? status : "");
	}
	
	public String	getStatusText ()
	{
		return m_statusText.getText();
	}
	
	/**
	 * Replaces only the internal vector, copying each entry; the text combo's items are left as
	 * they are. A null history just empties the vector.
	 */
	synchronized public void	setHistory (DimFindHistory history)
	{
		m_history.removeAllElements();
		if (history != null)
		{
			for (int i = 0 ; i < history.size() ; i++)
			{
				m_history.addElement(history.elementAt(i));
			}
		} // history not null?
	}
	
	/**
	 * Copies the vector while holding the lock, then fills a fresh DimFindHistory outside it.
	 * Changing the result does not affect this panel.
	 */
	public DimFindHistory	getHistory ()
	{
		DimFindHistory		df_history = new DimFindHistory();
		if (df_history != null)
		{
			Vector	coll = null;
			synchronized (this)
			{
				coll = (Vector)m_history.clone();
			}
			int	size = coll.size();
			for (int i = 0 ; i < size ; i++)
			{
				df_history.addElement(coll.elementAt(i));
			}
		} // not null?
		return df_history;
	}
	
	/**
	 * Listeners are compared with equals, so adding one twice has no effect.
	 */
	synchronized public void	addDimFindEventListener (Object listener)
	{
		if (m_listeners == null)
		{
			m_listeners = new Vector();
		} // null?
		if (m_listeners.contains(listener) == false)
		{
			m_listeners.addElement(listener);
		} // not already in there?
	}
	
	/**
	 * Removing a listener that was never added, or calling this before any add, does nothing.
	 */
	synchronized public void	removeDimFindEventListener (Object listener)
	{
		if (m_listeners == null)
		{
			
		} // null?
		else if (m_listeners.contains(listener) == true)
		{
			m_listeners.removeElement(listener);
		} // in there?
	}
	
	/**
	 * Empty search text sends nothing and leaves the history alone. Example: text "Jan", case
	 * unchecked, "starts with" chosen gives an event with id 2, text "Jan", m_position, false,
	 * false and index 2.
	 */
	public void	processFindNextButton () {

		DimFindEvent devent = null;
		boolean focusOnResultsPanel = false;
		String search_text = ((JTextField)m_findEditor1.getEditorComponent()).getText();
		boolean bMatchCase = m_caseCheck.isSelected();
		int member_match = m_findCombo.getSelectedIndex();

		// only search for non-empty text
		if ( search_text.length()>0 ) {
			// Runs before notification, so handlers already see the text at index 0 of the combo.
			updateHistory( search_text );

			devent = new DimFindEvent(this, 2, 
							search_text,
							m_position,
							bMatchCase,
							focusOnResultsPanel,
							member_match /*This is the value for the combo which filters the match*/  );

			notifyFindListeners(devent);
		}
	}
	
	/**
	 * Always notifies, whatever the field holds. The event has id 1 and an empty search string in
	 * place of the typed text.
	 */
	public void	processCloseButton () {

		DimFindEvent devent = null;
		boolean focusOnResultsPanel = false;
		String search_text = ((JTextField)m_findEditor1.getEditorComponent()).getText();
		boolean bMatchCase = m_caseCheck.isSelected();
		int member_match = m_findCombo.getSelectedIndex();

		devent = new DimFindEvent(this, 1, 
						"",
						m_position,
						bMatchCase,
						focusOnResultsPanel,
						member_match /*This is the value for the combo which filters the match*/  );

		notifyFindListeners(devent);
	}
	
	public void	actionPerformed (ActionEvent e) 
	{
		DimFindEvent devent = null;
		boolean focusOnResultsPanel = false; // not used here
		String search_text = ((JTextField)m_findEditor1.getEditorComponent()).getText();
		boolean bMatchCase = m_caseCheck.isSelected();
		int member_match = m_findCombo.getSelectedIndex();
	}
	
	/**
	 * Uses the runtime class name, so each subclass gets its own help id.
	 */
	public String getHelpContextID() {
		return getClass().getName();
	}
	
	public void setHelpContextID(String helpID) {
	}
	
	/**
	 * Null means the default locale. Because the bundle is static, the choice affects every panel,
	 * and texts change only on the next updateResources.
	 */
	public void setLocale(Locale l) {

		m_localStrings = ResourceBundle.getBundle("oracle.dss.util.dimensionList.resource.DimensionListBundle", 
				l == null ? Locale.getDefault() : l);
	}
	
	/**
	 * Resource texts are applied each time the panel joins a displayable parent, so a locale set
	 * beforehand takes effect here.
	 */
	public void addNotify() {
		super.addNotify();
		updateResources();
	}
	
	/**
	 * Each bundle string may hold a mnemonic marker; StringUtils splits it into display text and
	 * key code.
	 */
	private void updateResources() {

		if (m_findLabelMembersThat!=null) {		
			String label = getIntlString("lblFindMembersThat");
			m_findLabelMembersThat.setText( StringUtils.stripMnemonic(label) );
			m_findLabelMembersThat.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(label) );
		}
		if (m_findLabel!=null) {
			String label = getIntlString("lblFind");
			m_findLabel.setText( StringUtils.stripMnemonic(label) );
			m_findLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(label) );
		}
		if (m_caseCheck!=null) {
			String label = getIntlString("txtMatchCase");
			m_caseCheck.setText( StringUtils.stripMnemonic(label) );
			m_caseCheck.setMnemonic( StringUtils.getMnemonicKeyCode(label) );
		}
		if (m_findCombo!=null) {
			String strLabelTypeContain = new String( getIntlString("findmemContain") );
			String strLabelTypeExact = new String( getIntlString("findmemExactlyMatch") );
			String strLabelTypeStart = new String( getIntlString("findmemStartWith") );
			String strLabelTypeEnd = new String( getIntlString("findmemEndWith") );			
			m_strLabelTypes = new String[] { strLabelTypeContain, strLabelTypeExact, strLabelTypeStart, strLabelTypeEnd };
			
			// A new DefaultComboBoxModel selects its first item, so each addNotify resets the
			// match type to index 0.
			m_findCombo.setModel( new DefaultComboBoxModel(m_strLabelTypes) );
		}
	}
	
	/**
	 * Listeners get a snapshot taken under the lock, so a handler may add or remove listeners
	 * during dispatch. Every registered object must implement DimFindEventListener, or the cast
	 * fails.
	 */
	protected void	notifyFindListeners (DimFindEvent devent)
	{
		if (m_listeners != null && m_listeners.size() > 0)
		{
			Vector	clone = null;
			synchronized (this)
			{
				clone = (Vector)m_listeners.clone();
			} // synch
			int	size = clone.size();
			for (int i = 0 ; i < size ; i++)
			{
				DimFindEventListener	handler = (DimFindEventListener)clone.elementAt(i);
				handler.processDimFindEvent(devent);
			} // for
		} // size > 0?
	}
	
	/**
	 * Moves the string to the front of both the combo and the vector. Example: history ["b","a"]
	 * and a search for "a" gives ["a","b"], with "a" selected.
	 */
	private synchronized void	updateHistory( String search_text) {

		// If this string is already in the list, we'll need to remove it first...
		if ( search_text != null && search_text.length()>0  ) {
			if ( m_history.contains(search_text) == true)
			{
				m_findCombo1.removeItem(search_text);
				m_history.removeElement(search_text);
			}
			m_findCombo1.insertItemAt((Object)search_text, 0);
			// Now we need to select it...
			m_findCombo1.setSelectedIndex(0);
			// We also need to add it to the vector!
			m_history.insertElementAt(search_text, 0);
		}
	}
	
	/**
	 * Never fails for a missing string. Without a bundle, or for an unknown key, it returns the
	 * key itself, so the key appears as the UI text.
	 */
	private static String getIntlString(String key) {

		if (m_localStrings==null)
			return key;

		try {
			return m_localStrings.getString( key );
		} catch (MissingResourceException e) {
			System.out.println("Missing resource: "+key);
			e.printStackTrace();
		}
		return key;
	}
}
