package oracle.bali.ewt.selection;

/*
  * A Cell is a single point on a 2 dimensional plane having both
  * column and row properties. 
  *
  */  

public final class Cell implements Cloneable
{
  public int column;
  public int row;

  /*
    * instantiate a new Cell having a specific column and row.
    *
    */
  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  /*
    * return a new Cell whose state values are equal to this Cell. 
    *
    */
  public Object clone() throws CloneNotSupportedException
  {
    // Builds the copy from the two fields directly, so it never throws CloneNotSupportedException
    // despite the declared clause.
    return new Cell(column, row);
  }

  /*
    * returns true if the specified object is this Cell or a Cell
    * with the same column and row values.
    *
    */
  public boolean equals(Object obj)
  {
    // Returns false for null or a non-Cell argument.
    return ((this == obj) ||
            ((obj instanceof Cell) &&
             (column == ((Cell) obj).column) && (row == ((Cell) obj).row)));
  }

  /*
    * returns a hash code consistent with equals.
    *
    */
  public int hashCode()
  {
    return 31 * column + row;
  }

  /*
    * Returns this Cell with the format [column, row]
    *
    */
  public String toString()
  {
    return new StringBuffer("[").append(column).append(", ").append(row).append("]").toString();
  }
}
