package oracle.dss.dataView.gui;

import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.graph.Graph;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TitlePanelTest
{
    /** The title panel edits a graph's titles with their tokens and writes them back to the graph. */
    @Test
    public void editsTitlesWithTheirTokens()
    {
        Graph view = new Graph();
        Title title = (Title)view.getDataviewTitle();
        title.setText("Sales &Member");
        TitlePanel panel = new TitlePanel(view);
        // The panel shows the raw text with its token, not the substituted member.
        assertEquals("Sales &Member", panel.m_TitleTxt.getText());

        panel.m_TitleTxt.setText("Revenue &Dimension");
        panel.m_SubtitleTxt.setText("by region");
        // The subtitle stays hidden unless its check box is selected when apply runs.
        panel.m_shSubtitleCBox.setSelected(true);
        panel.apply();
        assertEquals("Revenue &Dimension", title.getUnParseText());
        Subtitle subtitle = (Subtitle)view.getDataviewSubtitle();
        assertEquals("by region", subtitle.getUnParseText());
        assertTrue(subtitle.isVisible());
    }

    /** A title the user hides stays hidden when the user then clicks into its text. */
    @Test
    public void hiddenTitleStaysHiddenAfterCaretMove()
    {
        Graph view = new Graph();
        Title title = (Title)view.getDataviewTitle();
        title.setText("Sales");
        TitlePanel panel = new TitlePanel(view);
        panel.m_shTitleCBox.setSelected(false);
        // Moving the caret in the title text must not turn the title back on before apply.
        panel.m_TitleTxt.setCaretPosition(2);
        panel.apply();
        assertFalse(title.isVisible());
    }
}
