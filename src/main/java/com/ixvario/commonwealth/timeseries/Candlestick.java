/*
 * Holds one candle: a timestamp and open, high, low and close prices, fixed once built, with value
 * equality over all five fields. Because of that equality, candles can be compared, hashed, kept
 * in series and written with Java serialization. The constructor stores each argument as given,
 * including the Date object and whatever Number subclass is passed, and checks none of them, so
 * any field may be null. Equality and hashing agree: both treat null as a value of its own and
 * compare numbers with their own equals, so a Long 1 and an Integer 1 make different candles.
 */
package com.ixvario.commonwealth.timeseries;

import com.ixvario.util.GSonDTO;

import java.io.Serializable;
import java.util.Date;

import org.eclipse.xtend.lib.annotations.Data;
import org.eclipse.xtext.xbase.lib.Pure;
import org.eclipse.xtext.xbase.lib.util.ToStringBuilder;

@Data
@SuppressWarnings("all")
@GSonDTO
public class Candlestick implements ICandlestick, Serializable {
  private final Date timestamp;
  
  private final Number open;
  
  private final Number high;
  
  private final Number low;
  
  private final Number close;
  
  public Candlestick(final Date timestamp, final Number open, final Number high, final Number low, final Number close) {
    super();
    this.timestamp = timestamp;
    this.open = open;
    this.high = high;
    this.low = low;
    this.close = close;
  }
  
  @Override
  @Pure
  public int hashCode() {
    // Folds the five field hashes in declared order as 31 times the running result plus the next
    // hash, with null counting as 0; equals checks the same fields, so equal candles always hash
    // alike.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.timestamp== null) ? 0 : this.timestamp.hashCode());
    result = prime * result + ((this.open== null) ? 0 : this.open.hashCode());
    result = prime * result + ((this.high== null) ? 0 : this.high.hashCode());
    result = prime * result + ((this.low== null) ? 0 : this.low.hashCode());
    result = prime * result + ((this.close== null) ? 0 : this.close.hashCode());
    return result;
  }
  
  @Override
  @Pure
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match, so an instance of a subclass never equals a plain Candlestick.
    if (getClass() != obj.getClass())
      return false;
    Candlestick other = (Candlestick) obj;
    if (this.timestamp == null) {
      if (other.timestamp != null)
        return false;
    } else if (!this.timestamp.equals(other.timestamp))
      return false;
    if (this.open == null) {
      if (other.open != null)
        return false;
    } else if (!this.open.equals(other.open))
      return false;
    if (this.high == null) {
      if (other.high != null)
        return false;
    } else if (!this.high.equals(other.high))
      return false;
    if (this.low == null) {
      if (other.low != null)
        return false;
    } else if (!this.low.equals(other.low))
      return false;
    if (this.close == null) {
      if (other.close != null)
        return false;
    } else if (!this.close.equals(other.close))
      return false;
    return true;
  }
  
  @Override
  @Pure
  public String toString() {
    ToStringBuilder b = new ToStringBuilder(this);
    b.add("timestamp", this.timestamp);
    b.add("open", this.open);
    b.add("high", this.high);
    b.add("low", this.low);
    b.add("close", this.close);
    return b.toString();
  }
  
  @Pure
  public Date getTimestamp() {
    return this.timestamp;
  }
  
  @Pure
  public Number getOpen() {
    return this.open;
  }
  
  @Pure
  public Number getHigh() {
    return this.high;
  }
  
  @Pure
  public Number getLow() {
    return this.low;
  }
  
  @Pure
  public Number getClose() {
    return this.close;
  }
}
