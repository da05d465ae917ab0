/*
 * Wraps a list of points as a series value: equality, hashing and toString depend only on that
 * list, and the Collection methods are forwarded to it one for one. The constructor keeps the list
 * it is given, not a copy, so changes made through add, remove or clear here, or directly on the
 * caller's list, show up in both and change this series' equality and hash. Two series are equal
 * when their lists hold equal points in the same order, whatever List implementation each uses.
 */
package com.ixvario.commonwealth.timeseries;

import com.ixvario.util.GSonDTO;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.eclipse.xtend.lib.annotations.Data;
import org.eclipse.xtend.lib.annotations.Delegate;
import org.eclipse.xtext.xbase.lib.Pure;
import org.eclipse.xtext.xbase.lib.util.ToStringBuilder;

@Data
@SuppressWarnings("all")
@GSonDTO
public class Timeseries implements ITimeseries {
  @Delegate
  private final List<IPoint> points;
  
  /**
   * points may be null, which equals and hashCode accept, but every forwarding method then throws
   * NullPointerException.
   */
  public Timeseries(final List<IPoint> points) {
    super();
    this.points = points;
  }
  
  @Override
  @Pure
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.points== null) ? 0 : this.points.hashCode());
    return result;
  }
  
  @Override
  @Pure
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class check, so a subclass never equals a Timeseries.
    if (getClass() != obj.getClass())
      return false;
    Timeseries other = (Timeseries) obj;
    if (this.points == null) {
      if (other.points != null)
        return false;
    } else if (!this.points.equals(other.points))
      return false;
    return true;
  }
  
  @Override
  @Pure
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("points", this.points);
    return b.toString();
  }
  
  /**
   * Returns the backing list itself rather than a copy.
   */
  @Pure
  public List<IPoint> getPoints() {
    return this.points;
  }
  
  /**
   * Only Collection methods are forwarded; there is no indexed access here, so code needing
   * get(int) goes through getPoints.
   */
  @Override
  public int size() {
    return this.points.size();
  }
  
  @Override
  public boolean isEmpty() {
    return this.points.isEmpty();
  }
  
  @Override
  public boolean contains(final Object arg0) {
    return this.points.contains(arg0);
  }
  
  @Override
  public Iterator<IPoint> iterator() {
    return this.points.iterator();
  }
  
  @Override
  public Object[] toArray() {
    return this.points.toArray();
  }
  
  @Override
  public <T extends Object> T[] toArray(final T[] arg0) {
    return this.points.<T>toArray(arg0);
  }
  
  /**
   * Mutators succeed or fail as the backing list does; a list built with List.of throws
   * UnsupportedOperationException.
   */
  @Override
  public boolean add(final IPoint arg0) {
    return this.points.add(arg0);
  }
  
  @Override
  public boolean remove(final Object arg0) {
    return this.points.remove(arg0);
  }
  
  @Override
  public boolean containsAll(final Collection<?> arg0) {
    return this.points.containsAll(arg0);
  }
  
  @Override
  public boolean addAll(final Collection<? extends IPoint> arg0) {
    return this.points.addAll(arg0);
  }
  
  @Override
  public boolean removeAll(final Collection<?> arg0) {
    return this.points.removeAll(arg0);
  }
  
  @Override
  public boolean removeIf(final Predicate<? super IPoint> arg0) {
    return this.points.removeIf(arg0);
  }
  
  @Override
  public boolean retainAll(final Collection<?> arg0) {
    return this.points.retainAll(arg0);
  }
  
  @Override
  public void clear() {
    this.points.clear();
  }
  
  @Override
  public Spliterator<IPoint> spliterator() {
    return this.points.spliterator();
  }
  
  @Override
  public Stream<IPoint> stream() {
    return this.points.stream();
  }
  
  @Override
  public Stream<IPoint> parallelStream() {
    return this.points.parallelStream();
  }
  
  @Override
  public void forEach(final Consumer<? super IPoint> arg0) {
    this.points.forEach(arg0);
  }
}
