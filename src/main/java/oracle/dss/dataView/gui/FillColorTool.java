/*
 * Keeps one color-choice button in a toolbar that shows and edits the fill, background or line
 * color of whichever dataview component was last selected. selectedAction reads the selection's
 * current color into the button and remembers the object to edit in m_selectedObject, along with
 * its handle, series and group. When the user picks a color, the button fires a "selectedColor"
 * change. propertyChange writes that color back to the remembered object and re-fires it as
 * "FillColor". The m_bPause and m_enable flags stop palette swaps and rejected selections from
 * being written back. The nested NewColorChoice1 draws its icons by passing template images
 * through Filter_Fill, which paints one placeholder color with the selected color.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.Background;
import oracle.dss.dataView.ColumnComponentHandle;
import oracle.dss.dataView.ColumnRangeComponentHandle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.DataRangeComponentHandle;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.GraphAttribute;
import oracle.dss.dataView.GridViewAttribute;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.RowComponentHandle;
import oracle.dss.dataView.RowRangeComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.UIFillColor;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.UIStockMarker;
import oracle.dss.dataView.UITransparentFillColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.gui.FontButton;

public class FillColorTool extends JToolBar implements DataviewToolbarRollover,
		DataviewTool, PropertyChangeListener {
	/** Property "FillColor" Constant for Fill Color - Charts **/
	public static final String PROPERTY_FILL_COLOR = "FillColor";

	// Fill Color
	Object m_selectedObject = null;
	/**
	 * Series index used for UISeriesColor and UIStockMarker targets, already reduced modulo the
	 * graph's series object count; it stays 0 when the selection is not a series.
	 */
	int m_selectedSeries = 0;
	/**
	 * Group of the selected stock-marker data point; only selectedAction's stock-marker branch
	 * sets it, and propertyChange reads it back with m_selectedSeries.
	 */
	int m_selectedGroup = 0;
	/**
	 * Handle from the last ControllerEvent; propertyChange uses its ID and runtime type to choose
	 * the same write path that selectedAction used to read.
	 */
	ComponentHandle m_selectedComponentHandle = null;
	/**
	 * Dataview of the last selection; whether it is a GridViewAttribute or a GraphAttribute
	 * decides between view-style writes and direct object writes.
	 */
	UIDataview m_currentDataview = null;
	/**
	 * True once a caller has supplied a non-null palette; colors outside it are then snapped to
	 * the closest entry instead of being added to the palette.
	 */
	protected boolean m_colorPaletteSet = false;
	protected NewColorChoice1 m_fillColor = null;
	private Image m_fillColorImage = null;

	/**
	 * Chooses the 24-pixel or 18-pixel icon set in NewColorChoice1, and whether the mouse listener
	 * swaps icons at all.
	 */
	protected boolean m_bRolloverIconEnabled = false;

	/**
	 * Created only under a look and feel other than OracleLookAndFeel; cleanUp detaches it.
	 */
	private MouseListener m_mouseListener;

	private ResourceBundle rBundle = null;
	/**
	 * Cleared at the start of selectedAction and set true only by a branch that accepts the
	 * selection, so propertyChange ignores color picks after a selection that was rejected.
	 */
	protected boolean m_enable = true;
	/**
	 * Last color read from the selected object, or null for no background; setColorPalette uses it
	 * to reselect that color in a new palette.
	 */
	protected Color m_flColor;
	/**
	 * True only while setColorPalette runs, so the selection changes it makes on the button are
	 * not written back to the dataview.
	 */
	protected boolean m_bPause = false;
	
	/**
	 * setLocale checks this flag so that a call arriving before the constructor body has built
	 * m_fillColor only reaches the superclass.
	 */
	private boolean m_bSuperCalled = false;

	/**
	 * Builds the button with a gray preset and registers for its property changes; the button
	 * stays disabled until selectedAction accepts a selection.
	 */
	public FillColorTool() {
		super();
		
		m_bSuperCalled = true;
		
		
		m_fillColor = new NewColorChoice1(this);
		m_fillColor.setSelectedColor(new Color(153, 153, 153));
		m_fillColor.updateIconColor();

		m_fillColor.addPropertyChangeListener(this);
		m_fillColor.setEnabled(false);
		add(m_fillColor);
		setBorder(null);

		m_fillColor.setBorderPainted(false);

		// The bundle must be loaded before the tooltip text is looked up from it.
		updateResourceBundle(Locale.getDefault());

		m_fillColor.setToolTipText(rBundle.getString("FillColor"));
		// Outside the Oracle look and feel, the inner border is dropped and the height is fixed at
		// 24; the cast assumes the button's border is a CompoundBorder.
		if (!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
			m_fillColor.setBorder(new CompoundBorder(((CompoundBorder) m_fillColor
					.getBorder()).getOutsideBorder(), null));
			m_fillColor.setPreferredSize(new Dimension(m_fillColor
					.getPreferredSize().width, 24));

			// Swaps icons on hover only when rollover icons are on and a color icon exists.
			m_mouseListener = new MouseListener() {

				public void mouseClicked(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {

					if (m_bRolloverIconEnabled == false) {
						return;
					}

					if (m_fillColor.getColorIcon() == null)
						return;

					if (m_fillColor.isEnabled()) {
						// Entering shows the plain color icon.
						m_fillColor.setIcon(m_fillColor
								.getColorIcon());
						m_fillColor.updateIconColor();
					}
				}

				public void mouseExited(MouseEvent e) {

					if (m_bRolloverIconEnabled == false) {
						return;
					}

					if ((m_fillColor.getColorIcon()) == null)
						return;

					if (m_fillColor.isEnabled()) {
						// Leaving restores the rollover image, but only when it is an ImageIcon.
						Icon rolloverIcon = m_fillColor
								.getRolloverIcon();
						if (rolloverIcon instanceof ImageIcon) {
							m_fillColor.setIcon(rolloverIcon);
						}
					}
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}
			};

			m_fillColor.addMouseListener(m_mouseListener);
		}
	}
	
	/**
	 * Reloads the bundle for the new locale and refreshes the tooltip text.
	 */
	public void setLocale(Locale l){
		super.setLocale( l );
		
		if( m_bSuperCalled == false )
			return;
		
		updateResourceBundle(l);

		m_fillColor.setToolTipText(rBundle.getString("FillColor"));
	}
	
	/**
	 * Installs a new palette and then reselects the remembered color m_flColor. With the default
	 * (null) palette, a color missing from it is added through FontButton.getNewColorPalette. With
	 * a custom palette, the nearest entry is chosen instead. With no remembered color, the
	 * selection is cleared.
	 */
	public void setColorPalette( TwoDModel palette )
	{
		if( palette == null )
			m_colorPaletteSet = false;
		else
			m_colorPaletteSet = true;

		// Suppresses write-back while the selection is reset below.
		m_bPause = true;

		// With nothing remembered, the button first moves to entry (0,0) of its current palette.
		if (m_flColor == null) {
			this.m_fillColor.setSelectedColor((Color) m_fillColor
					.getColorPalette().getData(0, 0));
		}

		if (m_flColor != null) {
			// Copies the remembered color before the selection is reset to the top-left entry.
			Color selectedColor = new Color(m_flColor.getRGB());
			this.m_fillColor.setSelectedColor((Color) m_fillColor
					.getColorPalette().getData(0, 0));
			this.m_fillColor.setColorPalette(palette);

			if (!m_colorPaletteSet) {
				if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
						.getColorPalette(), selectedColor)) {
					this.m_fillColor
							.setColorPalette(FontButton.getNewColorPalette(
									m_fillColor.getColorPalette(),
									selectedColor, m_colorPaletteSet));
				}

				this.m_fillColor.setSelectedColor(selectedColor);
			} else {
				this.m_fillColor.setSelectedColor(m_fillColor
						.getClosestColor(selectedColor));
			}
		} else {
			// No remembered color, so the new palette is installed with an empty selection, which
			// shows the transparent icon.
			this.m_fillColor.setColorPalette(palette);
			this.m_fillColor.setSelectedColor(null);
		}

		m_bPause = false;
	}

	public TwoDModel getColorPalette() {
		return (TwoDModel) this.m_fillColor.getColorPalette();
	}

	/**
	 * Tries each kind of target in a fixed order: titles, grid view styles, graph page items,
	 * series resolution, Background, stock marker, Pareto line, series color, fill color. The
	 * first match records the target and its color, enables the button and sets m_enable. If
	 * nothing matches, the button is disabled and the stored target is cleared.
	 */
	public void selectedAction(ControllerEvent ce, UIDataview uiDataview,
			ToolBar toolBar) {
		Object uiObject = null;
		int seriesIndex = 0;

		if (ce == null)
			return;

		if (uiDataview == null)
			return;

		// Stored before any branch, so propertyChange can tell whether the target is a grid or a
		// graph view.
		m_currentDataview = uiDataview;

		m_selectedComponentHandle = ce.getComponentHandle();

		// A null handle disables the whole toolbar, not only the button.
		if (m_selectedComponentHandle == null) {
			m_selectedObject = null;
			setEnabled(false);
			return;
		}
		// Stays false unless a branch below accepts the selection.
		m_enable = false;

		// component IDs 6, 7 and 8 are the dataview titles
		if ((ce.getComponentHandle().getComponent() != null)
				&& ((ce.getComponentHandle().getID() == Dataview.DATAVIEW_TITLE)
						|| (ce.getComponentHandle().getID() == Dataview.DATAVIEW_SUBTITLE) || (ce
						.getComponentHandle().getID() == Dataview.DATAVIEW_FOOTNOTE))) {
			// Titles keep their own background; every branch below uses the same palette pattern:
			// add the color when no custom palette is set, otherwise snap it to the closest entry.
			m_selectedObject = ce.getComponentHandle().getComponent();

			Color titleFillColor = ((DataviewTitles) m_selectedObject)
					.getBackground();

			if (!m_colorPaletteSet) {
				if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
						.getColorPalette(), titleFillColor)) {
					this.m_fillColor.setColorPalette(FontButton
							.getNewColorPalette(m_fillColor.getColorPalette(),
									titleFillColor, m_colorPaletteSet));
				}

				this.m_fillColor.setSelectedColor(titleFillColor);
			} else {
				this.m_fillColor.setSelectedColor(m_fillColor
						.getClosestColor(titleFillColor));
			}

			m_flColor = titleFillColor;

			m_fillColor.setEnabled(true);
			m_fillColor.updateIconColor();
			m_enable = true;
			return;
		}
		// For grids, a null view style leaves m_enable false and returns without falling through
		// to the other target types.
		if (uiDataview instanceof GridViewAttribute) {
			ViewStyle uiView = ((GridViewAttribute) uiDataview)
					.getComponentViewStyle(ce.getComponentHandle());

			if (uiView != null) {
				m_selectedObject = ce.getComponentHandle().getComponent();

				// A null background is shown as an empty (transparent) selection.
				if (uiView.getBackground() != null) {
					Color selectedColor = uiView.getBackground();

					if (!m_colorPaletteSet) {
						if (!ColorChoice.isColorInPalette(
								(TwoDModel) m_fillColor.getColorPalette(),
								selectedColor)) {
							this.m_fillColor.setColorPalette(FontButton
									.getNewColorPalette(m_fillColor
											.getColorPalette(), selectedColor,
											m_colorPaletteSet));
						}
						this.m_fillColor.setSelectedColor(selectedColor);
					} else {
						this.m_fillColor.setSelectedColor(m_fillColor
								.getClosestColor(selectedColor));
					}

					m_flColor = selectedColor;
				} else {
					this.m_fillColor.setSelectedColor(null);
					m_flColor = null;
				}

				m_fillColor.setEnabled(true);
				m_fillColor.updateIconColor();

				// Transparency is offered only for data, row and column handles and their range
				// forms; any other grid handle gets a solid color.
				if (!((ce.getComponentHandle() instanceof DataComponentHandle)
						|| (ce.getComponentHandle() instanceof DataRangeComponentHandle)
						|| (ce.getComponentHandle() instanceof RowComponentHandle)
						|| (ce.getComponentHandle() instanceof RowRangeComponentHandle)
						|| (ce.getComponentHandle() instanceof ColumnComponentHandle) || (ce
						.getComponentHandle() instanceof ColumnRangeComponentHandle))) {
					this.m_fillColor.setTransparentAllowed(false);
				} else {
					this.m_fillColor.setTransparentAllowed(true);
				}
				m_enable = true;
			}
			return;
		}

		// Only page items in a graph use view styles; other graph handles continue to the checks
		// below.
		if (uiDataview instanceof GraphAttribute) {
			if (this.m_selectedComponentHandle instanceof PageItemComponentHandle) {

				ViewStyle uiView = ((GraphAttribute) uiDataview)
						.getComponentViewStyle(this.m_selectedComponentHandle);
				if (uiView != null) {
					m_selectedObject = ce.getComponentHandle().getComponent();

					Color fillColor = uiView.getBackground();

					if (fillColor != null) {
						if (!m_colorPaletteSet) {
							if (!ColorChoice.isColorInPalette(
									(TwoDModel) m_fillColor.getColorPalette(),
									fillColor)) {
								this.m_fillColor.setColorPalette(FontButton
										.getNewColorPalette(m_fillColor
												.getColorPalette(), fillColor,
												m_colorPaletteSet));
							}
							this.m_fillColor.setSelectedColor(fillColor);
						} else {
							this.m_fillColor.setSelectedColor(m_fillColor
									.getClosestColor(fillColor));
						}

						m_flColor = fillColor;
					} else {
						this.m_fillColor.setSelectedColor(null);
						m_flColor = null;
					}

					m_fillColor.setEnabled(true);
					m_fillColor.updateIconColor();

					if (!((this.m_selectedComponentHandle instanceof DataComponentHandle)
							|| (this.m_selectedComponentHandle instanceof DataRangeComponentHandle)
							|| (this.m_selectedComponentHandle instanceof RowComponentHandle)
							|| (this.m_selectedComponentHandle instanceof RowRangeComponentHandle)
							|| (this.m_selectedComponentHandle instanceof ColumnComponentHandle) || (this.m_selectedComponentHandle instanceof ColumnRangeComponentHandle))) {
						this.m_fillColor.setTransparentAllowed(false);
					} else {
						this.m_fillColor.setTransparentAllowed(true);
					}
					m_enable = true;
				}
				return;
			}
		}

		// A series-level data handle edits the graph's series colors.
		if (m_selectedComponentHandle instanceof DataComponentHandle
				&& ((DataComponentHandle) m_selectedComponentHandle)
						.isSeriesComponent()) {
			seriesIndex = ((DataComponentHandle) m_selectedComponentHandle)
					.getSeries();
			// The cast assumes a series handle always comes from a GraphAttribute dataview.
			uiObject = ((GraphAttribute) m_currentDataview).getUISeriesColor();
			// Wraps the index over the series objects; for example series 7 with 5 series objects
			// gives index 2.
			seriesIndex = seriesIndex % ((GraphAttribute) m_currentDataview).getSeriesObjectCount();
		} else if (m_selectedComponentHandle instanceof SeriesComponentHandle) {
			seriesIndex = ((SeriesComponentHandle) m_selectedComponentHandle)
					.getSeries();
			uiObject = ((GraphAttribute) m_currentDataview).getUISeriesColor();
			seriesIndex = seriesIndex % ((GraphAttribute) m_currentDataview).getSeriesObjectCount();
		} else {
			// Any other handle edits the component it refers to.
			uiObject = ce.getComponentHandle().getComponent();
		}

		// Disables only the button; m_enable stays false.
		if (uiObject == null) {
			m_fillColor.setEnabled(false);
			return;
		}
		// Background targets never allow transparency.
		if (uiObject instanceof Background) {

			m_selectedObject = uiObject;

			Color fillColor = ((Background) m_selectedObject).getBackground();

			if (!m_colorPaletteSet) {
				if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
						.getColorPalette(), fillColor)) {
					this.m_fillColor.setColorPalette(FontButton
							.getNewColorPalette(m_fillColor.getColorPalette(),
									fillColor, m_colorPaletteSet));
				}
				this.m_fillColor.setSelectedColor(fillColor);
			} else {
				this.m_fillColor.setSelectedColor(m_fillColor
						.getClosestColor(fillColor));
			}

			m_flColor = fillColor;

			m_fillColor.setEnabled(true);
			m_fillColor.updateIconColor();
			this.m_fillColor.setTransparentAllowed(false);
			m_enable = true;
			return;
		}

		// Stock markers and Pareto lines are matched on the handle's component, not on the
		// resolved uiObject.
		Object component = ce.getComponentHandle().getComponent();

		// stock marker types: 0 falling, 1 rising, 3 none
		if (component instanceof UIStockMarker) {
			// The cast assumes a stock-marker selection always comes through a
			// DataComponentHandle.
			m_selectedGroup = ((DataComponentHandle) m_selectedComponentHandle).getGroup();
			// seriesIndex comes from the series resolution above and is 0 unless the handle was
			// series-level.
			if (((UIStockMarker) component).getStockMarkerType(seriesIndex, m_selectedGroup) != 3) {

				m_selectedObject = component;

				m_selectedSeries = seriesIndex;

				Object fillColor = null;
				if (((UIStockMarker) m_selectedObject)
						.getStockMarkerType(m_selectedSeries, m_selectedGroup) == 1) {
					fillColor = ((UIStockMarker) m_selectedObject).getRisingColor();
				} else if (((UIStockMarker) m_selectedObject)
						.getStockMarkerType(m_selectedSeries, m_selectedGroup) == 0) {
					fillColor = ((UIStockMarker) m_selectedObject).getFallingColor();
				} else {
					// Marker types other than 0, 1 and 3 disable the button and leave m_enable
					// false.
					m_fillColor.setEnabled(false);
					return;
				}

				// An IllegalArgumentException skips the color update and leaves m_flColor as it
				// was, but the button is still enabled.
				try {

					if (!m_colorPaletteSet) {
						if (!ColorChoice.isColorInPalette(( TwoDModel ) m_fillColor.getColorPalette(), (Color) fillColor)) {
							this.m_fillColor.setColorPalette(FontButton
									.getNewColorPalette(m_fillColor.getColorPalette(),
											(Color) fillColor, m_colorPaletteSet));
						}

						this.m_fillColor
								.setSelectedColor((Color) fillColor);
					} else {
						this.m_fillColor.setSelectedColor(m_fillColor
								.getClosestColor(( Color ) fillColor));
					}

					m_flColor = ( Color ) fillColor;

				} catch (IllegalArgumentException ie) {// catch the
														// illegalArgumentException
				}

				m_fillColor.setEnabled(true);
				m_enable = true;
				m_fillColor.updateIconColor();
				return;
			}
		}

		// Pareto lines expose a line color, which this button edits the same way as a fill.
		if (component instanceof UIParetoLine) {
			m_selectedObject = component;
			Color lineColor = ((UIParetoLine) m_selectedObject).getColor();



			try {

				if (!m_colorPaletteSet) {
					if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
							.getColorPalette(), lineColor)) {
						this.m_fillColor.setColorPalette(FontButton
								.getNewColorPalette(m_fillColor
										.getColorPalette(), lineColor,
										m_colorPaletteSet));
					}

					this.m_fillColor.setSelectedColor(lineColor);
				} else {
					this.m_fillColor.setSelectedColor(m_fillColor
							.getClosestColor(lineColor));
				}

				m_flColor = lineColor;

			} catch (IllegalArgumentException ie) {// catch the
													// illegalArgumentException
			}

			m_fillColor.setEnabled(true);
			m_enable = true;
			m_fillColor.updateIconColor();
			return;
		}

		// A SeriesOutOfRangeException leaves the button's color unchanged, but it is still enabled
		// for this series.
		if (uiObject instanceof UISeriesColor) {
			m_selectedObject = uiObject;
			m_selectedSeries = seriesIndex;

			try {
				Color fillColor = ((UISeriesColor) m_selectedObject)
						.getColor(m_selectedSeries);

				if (fillColor != null) {
					if (!m_colorPaletteSet) {
						if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
								.getColorPalette(), fillColor)) {
							this.m_fillColor.setColorPalette(FontButton
									.getNewColorPalette(m_fillColor
											.getColorPalette(), fillColor,
											m_colorPaletteSet));
						}

						this.m_fillColor.setSelectedColor(fillColor);
					} else {
						this.m_fillColor.setSelectedColor(m_fillColor
								.getClosestColor(fillColor));
					}

					m_flColor = fillColor;

					m_fillColor.updateIconColor();
				}
			} catch (SeriesOutOfRangeException e) {
			}

			m_fillColor.setEnabled(true);
			this.m_fillColor.setTransparentAllowed(false);
			m_enable = true;
			return;
		}
		// A transparent fill is shown as a null selection, and m_flColor keeps its previous value
		// in that case.
		if (uiObject instanceof UIFillColor) {
			m_selectedObject = uiObject;
			Color fillColor = null;

			if (m_selectedObject instanceof UITransparentFillColor
					&& ((UITransparentFillColor) m_selectedObject)
							.isFillTransparent()) {
				this.m_fillColor.setSelectedColor(null);
			} else {
				fillColor = ((UIFillColor) m_selectedObject).getFillColor();
				try {

					if (!m_colorPaletteSet) {
						if (!ColorChoice.isColorInPalette((TwoDModel) m_fillColor
								.getColorPalette(), fillColor)) {
							this.m_fillColor.setColorPalette(FontButton
									.getNewColorPalette(m_fillColor
											.getColorPalette(), fillColor,
											m_colorPaletteSet));
						}

						this.m_fillColor.setSelectedColor(fillColor);
					} else {
						this.m_fillColor.setSelectedColor(m_fillColor
								.getClosestColor(fillColor));
					}

					m_flColor = fillColor;

				} catch (IllegalArgumentException ie) {// catch the
														// illegalArgumentException
				}
			}
			m_fillColor.setEnabled(true);

			// Transparency is offered only for objects that can store it.
			if (uiObject instanceof UITransparentFillColor) {
				this.m_fillColor.setTransparentAllowed(true);
			} else {
				this.m_fillColor.setTransparentAllowed(false);
			}
			m_fillColor.updateIconColor();

			m_enable = true;
			return;
		}
		// No type matched, so the selection is cleared and any later color pick is dropped.
		m_fillColor.setEnabled(false);
		m_selectedObject = null;
		m_selectedComponentHandle = null;
		m_selectedSeries = 0;
	}

	/**
	 * Writes the picked color to the target recorded by selectedAction, following the same order
	 * of cases, then re-fires the change as PROPERTY_FILL_COLOR.
	 */
	public void propertyChange(PropertyChangeEvent pce) {
		// Changes caused by setColorPalette are not applied.
		if (m_bPause)
			return;

		if ((pce == null) || !(m_enable))
			return;

		// Only the button's own "selectedColor" events are handled.
		if (pce.getSource().equals(m_fillColor)
				&& pce.getPropertyName().equals("selectedColor")) {
			if (m_selectedObject == null)
				return;

			// The title check comes first, matching the order used in selectedAction.
			if (m_selectedComponentHandle != null
					&& ((m_selectedComponentHandle.getID() == Dataview.DATAVIEW_TITLE)
							|| (m_selectedComponentHandle.getID() == Dataview.DATAVIEW_SUBTITLE) || (m_selectedComponentHandle
							.getID() == Dataview.DATAVIEW_FOOTNOTE))) {
				( ( DataviewTitles ) m_selectedObject).setBackground(this.m_fillColor.getSelectedColor());

				m_fillColor.updateIconColor();
				firePropertyChange(PROPERTY_FILL_COLOR, pce.getOldValue(), pce.getNewValue());
				return;
			}

			// For grids, a ViewStyle with only its background set is applied to the stored handle.
			if (m_currentDataview instanceof GridViewAttribute) {
				ViewStyle uiView = new ViewStyle();
				uiView.setBackground(this.m_fillColor.getSelectedColor());
				((GridViewAttribute) m_currentDataview).applyViewStyle(
						m_selectedComponentHandle, uiView);

				m_fillColor.updateIconColor();

				firePropertyChange(PROPERTY_FILL_COLOR, pce.getOldValue(), pce.getNewValue());

				return;
			}

			if (m_currentDataview instanceof GraphAttribute) {
				// Graph page items are written through view styles, just as selectedAction read
				// them.
				if (this.m_selectedComponentHandle instanceof PageItemComponentHandle) {

					ViewStyle uiView = new ViewStyle();
					uiView.setBackground(this.m_fillColor.getSelectedColor());
					((GraphAttribute) m_currentDataview).applyViewStyle(
							m_selectedComponentHandle, uiView);

					m_fillColor.updateIconColor();

					firePropertyChange(PROPERTY_FILL_COLOR, pce
							.getOldValue(), pce.getNewValue());

					return;
				}
			}

			// The marker type at the stored series and group decides whether the falling or rising
			// color is written.
			if (m_selectedObject instanceof UIStockMarker) {
				if (((UIStockMarker) m_selectedObject)
						.getStockMarkerType(m_selectedSeries, m_selectedGroup) == 0) {
					((UIStockMarker) m_selectedObject)
							.setFallingColor(this.m_fillColor
									.getSelectedColor());
				} else if (((UIStockMarker) m_selectedObject)
						.getStockMarkerType(m_selectedSeries, m_selectedGroup) == 1) {
					((UIStockMarker) m_selectedObject)
							.setRisingColor(this.m_fillColor.getSelectedColor());
				}
				m_fillColor.updateIconColor();
			} else if (m_selectedObject instanceof UIParetoLine) {
				( ( UIParetoLine ) m_selectedObject).setColor( this.m_fillColor.getSelectedColor() );

				m_fillColor.updateIconColor();
				firePropertyChange(PROPERTY_FILL_COLOR, pce.getOldValue(), pce.getNewValue());
			} else if (m_selectedObject instanceof UISeriesColor) {
				// A SeriesOutOfRangeException skips the write, but the event below is still fired.
				try {
					((UISeriesColor) m_selectedObject).setColor(
							this.m_fillColor.getSelectedColor(),
							m_selectedSeries);
					m_fillColor.updateIconColor();
				} catch (SeriesOutOfRangeException e) {
				}
			} else if (m_selectedObject instanceof Background) {
				((Background) m_selectedObject).setBackground(this.m_fillColor
						.getSelectedColor());

				m_fillColor.updateIconColor();
			} else if (m_selectedObject instanceof UIFillColor) {
				( ( UIFillColor ) m_selectedObject ).setFillColor( this.m_fillColor.getSelectedColor() );

				m_fillColor.updateIconColor();
			} else {
				// No recognized target, so no event is fired.
				return;
			}

			firePropertyChange(PROPERTY_FILL_COLOR, pce.getOldValue(), pce.getNewValue());
		}
	}

	/**
	 * Left empty; the tool refreshes only through selectedAction.
	 */
	public void update() {
	}

	/**
	 * A null locale falls back to the default-locale lookup.
	 */
	private void updateResourceBundle(Locale locale) {
		if (locale != null) {
			rBundle = ResourceBundle.getBundle(
					   "oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
		} else {
			rBundle = ResourceBundle.getBundle(
					   "oracle.dss.dataView.gui.resource.DataviewGUIBundle");
		}
	}

	/**
	 * Detaches the listeners and drops the button; m_fillColor is null afterwards, so no other
	 * method that touches it may be called after this.
	 */
	public void cleanUp() {
		this.m_fillColor.removeMouseListener(m_mouseListener);
		m_fillColor.removePropertyChangeListener(this);
		remove(m_fillColor);
		m_fillColor._filter = null;
		m_fillColor = null;
		rBundle = null;
	}

	/**
	 * Turning rollover on rebuilds the icons at 24 pixels. Turning it off reverts to the 18-pixel
	 * color icon and removes the rollover images.
	 */
	public void setRolloverIconEnabled(boolean bEnable) {
		m_bRolloverIconEnabled = bEnable;

		if (bEnable == true) {
			m_fillColor.updateIconColor();
		} else {
			m_fillColor.setIcon(m_fillColor.getColorIcon());
			m_fillColor.setRolloverIcon(null);
			m_fillColor.setRolloverSelectedIcon(null);
		}
	}

	public boolean isRolloverIconEnabled() {
		return m_bRolloverIconEnabled;
	}

	  /**
	   * Caches the ToolBar class in a static field on first use and resolves image resources
	   * relative to it.
	   */
	  private ImageIcon makeImage(String s)
	    {
	        Class class1 = toolBarClass == null ? (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")) : toolBarClass;
	        return new ImageIcon(ImageUtils.getImageResource(class1, s));
	    }

	    /**
	     * Turns the checked ClassNotFoundException into a NoClassDefFoundError so callers need no
	     * try block.
	     */
	    static Class loadClass(String className)
	    {
	        try
	        {
	            return Class.forName(className);
	        }
	        catch(ClassNotFoundException classnotfoundexception)
	        {
	            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	        }
	    }
	  static Class toolBarClass;

	  /** Replaces the placeholder color of an image with the selected color. */
	  static class Filter_Fill extends RGBImageFilter
	    {

	        /**
	         * A null color maps to the int value 0.
	         */
	        public void setColor(Color color)
	        {
	            _color = color != null ? color.getRGB() : 0;
	        }

	        /**
	         * Only pixels whose RGB value exactly equals _sCOLOR are replaced; the x and y
	         * arguments are ignored.
	         */
	        public int filterRGB(int i, int j, int k)
	        {
	            if(k == _sCOLOR)
	                return _color;
	            else
	                return k;
	        }

	        private int _color;
	        private int _sCOLOR;

	        public Filter_Fill()
	        {
	            _sCOLOR = new Color(0, 153, 153).getRGB();
	            // The result does not depend on pixel position, so the filter may work on an
	            // indexed image's color table instead of on every pixel.
	            canFilterIndexColorModel = true;
	        }
	    }

	/**
	 * ColorChoice whose button icon shows the selected color, made by filtering a template image
	 * at runtime.
	 */
	static class NewColorChoice1 extends ColorChoice   {
		Image image = null;
		

	    /**
	     * Name of the template held in m_fontColorImage; getColorIcon reloads the template only
	     * when this name changes.
	     */
	    private String imageName;
	    protected Image newImage;
	    
	    private Image m_fontColorImage;
	    private Image m_fontColorImage1;
	    /**
	     * _filter paints the main and disabled icons and _filter1 paints the rollover icon, so the
	     * two color settings do not interfere.
	     */
	    protected Filter_Fill _filter;
	    protected Filter_Fill _filter1;
	    /**
	     * Owning tool, read for its rollover setting.
	     */
	    private final FillColorTool m_tool;

	    /**
	     * Resolves images relative to FontColorTool, whose class is cached in a static field on
	     * first use.
	     */
	    private ImageIcon makeImage(String s)
	    {
	        Class class1 = fontColorToolClass == null ? (fontColorToolClass = loadClass("oracle.dss.dataView.gui.FontColorTool")) : fontColorToolClass;
	        return new ImageIcon(ImageUtils.getImageResource(class1, s));
	    }
	    static Class fontColorToolClass;

	    static Class loadClass(String className)
	    {
	        try
	        {
	            return Class.forName(className);
	        }
	        catch(ClassNotFoundException classnotfoundexception)
	        {
	            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	        }
	    }
	    
	   /**
	    * Each button gets its own pair of filters; icons are built later, in updateIconColor.
	    */
	   NewColorChoice1(FillColorTool tool)
	    {
		   m_tool = tool;
		   image = null;
			m_fontColorImage = null;
			m_fontColorImage1 = null;
			newImage = null;
			_filter = new Filter_Fill();
			_filter1 = new Filter_Fill();
	    }
	
	

	    /**
	     * Sets the main icon from getColorIcon, then builds the rollover images when rollover
	     * icons are on. A non-null color fills the template that has a large arrow. A null color
	     * uses the transparent image instead.
	     */
	    protected void updateIconColor()
	    {
	        ((ColorChoice) this).setIcon(getColorIcon());
	        if(((ColorChoice) this).getSelectedColor() != null)
	        {
	            _filter1.setColor(((ColorChoice) this).getSelectedColor());
	            // The rollover template is reloaded and refiltered on every call, since it is not
	            // cached.
	            m_fontColorImage1 = ImageUtils.getImageResource(filterFillClass == null ? (filterFillClass = loadClass("oracle.dss.dataView.gui.FillColorTool$Filter_Fill")) : filterFillClass, "images/l_fillcolorwitharrow.gif");
	            FilteredImageSource filteredimagesource = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
	            newImage = Toolkit.getDefaultToolkit().createImage(filteredimagesource);
	            if(m_tool.isRolloverIconEnabled())
	            {
	                ((AbstractButton) this).setRolloverIcon(new ImageIcon(newImage));
	                ((AbstractButton) this).setRolloverSelectedIcon(new ImageIcon(newImage));
	            }
	        } else
	        if(m_tool.isRolloverIconEnabled())
	        {
	            ((AbstractButton) this).setRolloverIcon(new ImageIcon(ImageUtils.getImageResource(filterFillClass == null ? (filterFillClass = loadClass("oracle.dss.dataView.gui.FillColorTool$Filter_Fill")) : filterFillClass, "images/l_transparent.gif")));
	            ((AbstractButton) this).setRolloverSelectedIcon(((AbstractButton) this).getRolloverIcon());
	        }
	    }
	    static Class filterFillClass;
	    /**
	     * Returns a transparent image when no color is selected, at 24 or 18 pixels depending on
	     * the rollover mode. Otherwise it fills the placeholder in the cached template with the
	     * selected color.
	     */
	    protected Icon getColorIcon()
	    {
	        if(((ColorChoice) this).getSelectedColor() == null)
	        {
	            if(m_tool.isRolloverIconEnabled())
	                return new ImageIcon(ImageUtils.getImageResource(newColorChoiceClass1 == null ? (newColorChoiceClass1 = loadClass("oracle.dss.dataView.gui.FillColorTool$NewColorChoice1")) : newColorChoiceClass1, "images/transparent_24t.gif"));
	            else
	            return new ImageIcon(ImageUtils.getImageResource(newColorChoiceClass1 == null ? (newColorChoiceClass1 = loadClass("oracle.dss.dataView.gui.FillColorTool$NewColorChoice1")) : newColorChoiceClass1, "images/transparent_18t.gif"));
	        }
	        _filter.setColor(((ColorChoice) this).getSelectedColor());
	        String wantedImageName;
	        if(m_tool.isRolloverIconEnabled())
	            wantedImageName = "images/fillcolorwitharrow.gif";
	        else
	            wantedImageName = "images/fillcolorwitharrow_18t.gif";
	        // Comparing the names by reference works because wantedImageName is always one of the two string
	        // literals above, and equal literals are the same interned object. The image is
	        // reloaded only when the rollover mode switches the size or nothing is cached yet.
	        if(imageName != wantedImageName || m_fontColorImage == null)
	        {
	            m_fontColorImage = ImageUtils.getImageResource(newColorChoiceClass1 == null ? (newColorChoiceClass1 = loadClass("oracle.dss.dataView.gui.FillColorTool$NewColorChoice1")) : newColorChoiceClass1, wantedImageName);
	            imageName = wantedImageName;
	        }
	        // Filtering yields a new image on each call, so the icon always reflects the current
	        // _filter color.
	        Image image = m_fontColorImage;
	        FilteredImageSource filteredimagesource = new FilteredImageSource(image.getSource(), _filter);
	        newImage = Toolkit.getDefaultToolkit().createImage(filteredimagesource);
	        return new ImageIcon(newImage);
	    }
	    static Class newColorChoiceClass1;

	    /**
	     * A null color uses the disabled transparent images; otherwise the cached template is
	     * filled with gray.
	     */
	    public Icon getDisabledIcon()
	    {
	        if(((ColorChoice) this).getSelectedColor() == null)
	        {
	            if(m_tool.isRolloverIconEnabled())
	                return new ImageIcon(ImageUtils.getImageResource(newColorChoiceClass1 == null ? (newColorChoiceClass1 = loadClass("oracle.dss.dataView.gui.FillColorTool$NewColorChoice1")) : newColorChoiceClass1, "images/transparent_disabled_24.gif"));
	            else
	            return new ImageIcon(ImageUtils.getImageResource(newColorChoiceClass1 == null ? (newColorChoiceClass1 = loadClass("oracle.dss.dataView.gui.FillColorTool$NewColorChoice1")) : newColorChoiceClass1, "images/transparent_disabled_18.gif"));
	        }
	        // This relies on m_fontColorImage having been loaded by an earlier getColorIcon call
	        // made while a color was selected, as the constructor's updateIconColor does.
	        _filter.setColor(new Color(153, 153, 153));
	        Image image = m_fontColorImage;
	        FilteredImageSource filteredimagesource = new FilteredImageSource(image.getSource(), _filter);
	        newImage = Toolkit.getDefaultToolkit().createImage(filteredimagesource);
	        return new ImageIcon(newImage);
	    }

	   
	}
	

}
