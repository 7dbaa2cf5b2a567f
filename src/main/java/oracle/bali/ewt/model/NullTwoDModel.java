package oracle.bali.ewt.model;

/**
 * The empty TwoDModel, with no columns and no rows, shared by all who need a
 * model where none is given.
 */
public class NullTwoDModel extends AbstractTwoDModel
{
  private NullTwoDModel()
  {
  }

  /**
   * Returns the shared empty model.
   */
  public static TwoDModel getTwoDModel()
  {
    return _sInstance;
  }

  /**
   * Returns 0.
   */
  public int getColumnCount()
  {
    return 0;
  }

  /**
   * Returns 0.
   */
  public int getRowCount()
  {
    return 0;
  }

  /**
   * Returns null: the model has no cells.
   */
  public Object getData(int column, int row)
  {
    return null;
  }

  /**
   * Does nothing: the model has no cells.
   */
  public void setData(int column, int row, Object data)
  {
  }

  /**
   * Created once when the class loads. The private constructor keeps it the only instance, so
   * callers may compare a model to it with ==.
   */
  private static final NullTwoDModel _sInstance = new NullTwoDModel();
}
