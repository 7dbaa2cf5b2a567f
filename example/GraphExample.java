/*
 * Builds a clustered vertical bar graph of four quarters by two regions on the Swing event thread,
 * shows it in a window, then writes it to graph.png. Passing --exit as the first argument disposes
 * the window after the export attempt.
 */
import java.awt.BorderLayout;
import java.io.FileOutputStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;

/**
 * Shows a bar graph of a small table of sales in a window and saves it as graph.png.
 * Run it as the README says.
 */
public class GraphExample
{
  public static void main(String[] args) throws Exception
  {
    // invokeAndWait runs the whole block on the event dispatch thread and makes main wait until it
    // finishes.
    SwingUtilities.invokeAndWait(() -> {
      // The value table has four rows of two numbers, matching the four quarter labels and two
      // region labels.
      Graph graph = new Graph(new LocalXMLDataSource(
        new Object[] {"Q1", "Q2", "Q3", "Q4"},
        new Object[] {"East", "West"},
        new Object[][] {{10.0, 20.0}, {30.0, 5.0}, {15.0, 25.0}, {22.0, 18.0}}));
      graph.setGraphType(Graph.BAR_VERT_CLUST);
      graph.getUITitle().setText("Sales by quarter");
      graph.getUITitle().setVisible(true);

      JFrame frame = new JFrame("Graph example");
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.getContentPane().add(graph, BorderLayout.CENTER);
      frame.setSize(500, 400);
      frame.setVisible(true);

      // The stream is closed even if the export throws. Any exception is only logged, so the
      // message below still prints.
      try (FileOutputStream out = new FileOutputStream("graph.png"))
      {
        graph.exportToPNG(out);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      System.out.println("graph.png written");
      // Without --exit the window stays open until the user closes it, which DISPOSE_ON_CLOSE then
      // releases.
      if (args.length > 0 && args[0].equals("--exit"))
        frame.dispose();
    });
  }
}
