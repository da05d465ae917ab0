/*
 * Pairs a point of a series with the kind of extreme found there, as an immutable value compared
 * field by field. Equality defers to the point's own equals, so two extremes match only when their
 * points do under that point type's rules; a Point with Integer coordinates does not match one
 * with Long coordinates. The type is compared with its own equals.
 */
package com.ixvario.commonwealth.timeseries.trends;

import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.util.GSonDTO;

import org.eclipse.xtend.lib.annotations.Data;
import org.eclipse.xtext.xbase.lib.Pure;
import org.eclipse.xtext.xbase.lib.util.ToStringBuilder;

@Data
@SuppressWarnings("all")
@GSonDTO
public class Extreme implements IExtreme {
  private final IPoint point;
  
  private final ExtremeType extremeType;
  
  public Extreme(final IPoint point, final ExtremeType extremeType) {
    super();
    this.point = point;
    this.extremeType = extremeType;
  }
  
  @Override
  @Pure
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.point== null) ? 0 : this.point.hashCode());
    result = prime * result + ((this.extremeType== null) ? 0 : this.extremeType.hashCode());
    return result;
  }
  
  @Override
  @Pure
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match, so another IExtreme implementation never equals an Extreme, even with the
    // same point and type.
    if (getClass() != obj.getClass())
      return false;
    Extreme other = (Extreme) obj;
    if (this.point == null) {
      if (other.point != null)
        return false;
    } else if (!this.point.equals(other.point))
      return false;
    if (this.extremeType == null) {
      if (other.extremeType != null)
        return false;
    } else if (!this.extremeType.equals(other.extremeType))
      return false;
    return true;
  }
  
  @Override
  @Pure
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("point", this.point);
    b.add("extremeType", this.extremeType);
    return b.toString();
  }
  
  @Pure
  public IPoint getPoint() {
    return this.point;
  }
  
  @Pure
  public ExtremeType getExtremeType() {
    return this.extremeType;
  }
}
