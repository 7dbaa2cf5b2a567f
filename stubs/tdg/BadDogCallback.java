/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.awt.Graphics;

/**
 * Stand-in for the chart engine's callback that paints the view when the data does not make a
 * chart.
 */
public interface BadDogCallback
{
    /** Tells whether the chart is valid. */
    public boolean isValidChart();
    /** Paints the view in place of the chart. */
    public void drawBadDog(Graphics g);
}
