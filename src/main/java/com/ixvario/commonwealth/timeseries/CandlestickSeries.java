/*
 * Holds a list of candles and exposes it as an ICandlestickSeries by forwarding the Collection
 * methods to that list. The constructor stores the list it is given, so adds, removes and clears
 * through the series change the caller's list, and the reverse also holds. Equality, hash code and
 * toString are all derived from that one field.
 */
package com.ixvario.commonwealth.timeseries;

import com.ixvario.util.GSonDTO;

import java.io.Serializable;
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
public class CandlestickSeries implements ICandlestickSeries, Serializable {
  /**
   * Every collection call below forwards to this list, so a null list makes them throw
   * NullPointerException, while equals, hashCode and toString accept null.
   */
  @Delegate
  private final List<ICandlestick> candles;
  
  public CandlestickSeries(final List<ICandlestick> candles) {
    super();
    this.candles = candles;
  }
  
  @Override
  @Pure
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null list gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the list's hash, so equal
    // lists give equal series hashes.
    result = prime * result + ((this.candles== null) ? 0 : this.candles.hashCode());
    return result;
  }
  
  @Override
  @Pure
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Requires the exact same class, so a subclass instance never equals a CandlestickSeries even
    // when it holds the same candles.
    if (getClass() != obj.getClass())
      return false;
    CandlestickSeries other = (CandlestickSeries) obj;
    // Two null lists count as equal; otherwise List.equals compares the candles element by element
    // in order.
    if (this.candles == null) {
      if (other.candles != null)
        return false;
    } else if (!this.candles.equals(other.candles))
      return false;
    return true;
  }
  
  @Override
  @Pure
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("candles", this.candles);
    return b.toString();
  }
  
  /**
   * Returns the stored list itself, so changes made through it show up in the series.
   */
  @Pure
  public List<ICandlestick> getCandles() {
    return this.candles;
  }
  
  @Override
  public int size() {
    return this.candles.size();
  }
  
  @Override
  public boolean isEmpty() {
    return this.candles.isEmpty();
  }
  
  @Override
  public boolean contains(final Object arg0) {
    return this.candles.contains(arg0);
  }
  
  @Override
  public Iterator<ICandlestick> iterator() {
    return this.candles.iterator();
  }
  
  @Override
  public Object[] toArray() {
    return this.candles.toArray();
  }
  
  @Override
  public <T extends Object> T[] toArray(final T[] arg0) {
    return this.candles.<T>toArray(arg0);
  }
  
  @Override
  public boolean add(final ICandlestick arg0) {
    return this.candles.add(arg0);
  }
  
  @Override
  public boolean remove(final Object arg0) {
    return this.candles.remove(arg0);
  }
  
  @Override
  public boolean containsAll(final Collection<?> arg0) {
    return this.candles.containsAll(arg0);
  }
  
  @Override
  public boolean addAll(final Collection<? extends ICandlestick> arg0) {
    return this.candles.addAll(arg0);
  }
  
  @Override
  public boolean removeAll(final Collection<?> arg0) {
    return this.candles.removeAll(arg0);
  }
  
  @Override
  public boolean removeIf(final Predicate<? super ICandlestick> arg0) {
    return this.candles.removeIf(arg0);
  }
  
  @Override
  public boolean retainAll(final Collection<?> arg0) {
    return this.candles.retainAll(arg0);
  }
  
  @Override
  public void clear() {
    this.candles.clear();
  }
  
  @Override
  public Spliterator<ICandlestick> spliterator() {
    return this.candles.spliterator();
  }
  
  @Override
  public Stream<ICandlestick> stream() {
    return this.candles.stream();
  }
  
  @Override
  public Stream<ICandlestick> parallelStream() {
    return this.candles.parallelStream();
  }
  
  @Override
  public void forEach(final Consumer<? super ICandlestick> arg0) {
    this.candles.forEach(arg0);
  }
}
