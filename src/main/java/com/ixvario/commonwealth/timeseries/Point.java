/*
 * Holds one x, y pair of Numbers as an immutable value with field-by-field equality; the stored
 * Number objects are exactly those passed in, so their concrete classes decide equality and are
 * what getX and getY hand back.
 */
package com.ixvario.commonwealth.timeseries;

import com.ixvario.util.GSonDTO;

import org.eclipse.xtend.lib.annotations.Data;
import org.eclipse.xtext.xbase.lib.Pure;
import org.eclipse.xtext.xbase.lib.util.ToStringBuilder;

@Data
@SuppressWarnings("all")
@GSonDTO
public class Point implements IPoint {
  private final Number x;
  
  private final Number y;
  
  public Point(final Number x, final Number y) {
    super();
    this.x = x;
    this.y = y;
  }
  
  /**
   * Numbers are compared with their own equals, so an Integer 1 and a Double 1.0 differ.
   */
  @Override
  @Pure
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.x== null) ? 0 : this.x.hashCode());
    result = prime * result + ((this.y== null) ? 0 : this.y.hashCode());
    return result;
  }
  
  @Override
  @Pure
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same class, so a subclass of Point or another IPoint implementation never
    // equals a Point, even with equal coordinates.
    if (getClass() != obj.getClass())
      return false;
    Point other = (Point) obj;
    // A null coordinate equals only a null coordinate in the other point.
    if (this.x == null) {
      if (other.x != null)
        return false;
    } else if (!this.x.equals(other.x))
      return false;
    if (this.y == null) {
      if (other.y != null)
        return false;
    } else if (!this.y.equals(other.y))
      return false;
    return true;
  }
  
  @Override
  @Pure
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("x", this.x);
    b.add("y", this.y);
    return b.toString();
  }
  
  @Pure
  public Number getX() {
    return this.x;
  }
  
  @Pure
  public Number getY() {
    return this.y;
  }
}
