/*
 * Finds alternating peaks and troughs by confirming a running extreme once the series moves away
 * from it by at least the threshold fraction. apply asks both detectors for the first confirmed
 * extreme from the start and orders the two by position. It then loops, searching for the opposite
 * kind just after the last extreme found. detectPeak and detectTrough scan forward from an index,
 * holding the running max or min in an AtomicReference that the scanning lambda updates. All
 * comparisons and ratios use each point's Y as a double.
 */
package com.ixvario.commonwealth.timeseries.trends;

import com.google.common.base.Objects;
import com.ixvario.commonwealth.timeseries.IPoint;
import com.ixvario.commonwealth.timeseries.ITimeseries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.ExclusiveRange;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Finds alternating peaks and troughs in a series.
 * 
 * The threshold is a fraction. For example 0.10 would mean that 100 -> 90 would be a peak, but 100 -> 91 would not, as this is less than a 10% drop
 */
@FinalFieldsConstructor
@SuppressWarnings("all")
public class PeakTroughFinderPercentage implements IPeakTroughFinder {
  /**
   * Compared with >= in both detectors, so a move of exactly this fraction counts.
   */
  private final double threshold;
  
  /**
   * Returns extremes in series order, alternating kinds. With threshold 0.10 and Y values 100,
   * 110, 95, 90, 105, the first peak is 110 (confirmed by 95) and the first trough is 90
   * (confirmed by 105). The peak comes first, so the result starts PEAK 110, TROUGH 90, and the
   * next peak search, starting at 105, finds nothing.
   */
  @Override
  public List<IExtreme> apply(final ITimeseries input) {
    // Both searches start at index 0 independently, so each may run past where the other was
    // confirmed; their order is settled below.
    final Optional<IPoint> firstPeak = this.detectPeak(input, 0);
    final Optional<IPoint> firstTrough = this.detectTrough(input, 0);
    final ArrayList<IExtreme> extremes = new ArrayList<IExtreme>();
    // If neither kind is confirmed, as for an empty series or one that never swings by the
    // threshold, the result is an empty list.
    if (((!firstPeak.isPresent()) && (!firstTrough.isPresent()))) {
      return extremes;
    }
    // With only one kind confirmed, the result is that single extreme in an unmodifiable list,
    // unlike the mutable list returned on the other paths.
    if ((firstPeak.isPresent() && (!firstTrough.isPresent()))) {
      IPoint _get = firstPeak.get();
      Extreme _extreme = new Extreme(_get, ExtremeType.PEAK);
      return Collections.<IExtreme>unmodifiableList(CollectionLiterals.<IExtreme>newArrayList(_extreme));
    } else {
      if ((firstTrough.isPresent() && (!firstPeak.isPresent()))) {
        IPoint _get_1 = firstTrough.get();
        Extreme _extreme_1 = new Extreme(_get_1, ExtremeType.TROUGH);
        return Collections.<IExtreme>unmodifiableList(CollectionLiterals.<IExtreme>newArrayList(_extreme_1));
      }
    }
    IPoint _get_2 = firstPeak.get();
    IPoint _get_3 = firstTrough.get();
    // Both searches can settle on the same point. With threshold 0, a first point whose Y is not 0
    // confirms itself in each detector because its own ratio is 0, and the result is then empty.
    boolean _equals = Objects.equal(_get_2, _get_3);
    if (_equals) {
      return extremes;
    }
    IPoint _get_4 = firstTrough.get();
    IPoint _get_5 = firstPeak.get();
    // Whichever of the two stands first in the series starts the list.
    boolean _lessThan = (IterableExtensions.<IPoint>toList(input).indexOf(_get_4) < IterableExtensions.<IPoint>toList(input).indexOf(_get_5));
    if (_lessThan) {
      IPoint _get_6 = firstTrough.get();
      Extreme _extreme_2 = new Extreme(_get_6, ExtremeType.TROUGH);
      extremes.add(_extreme_2);
      IPoint _get_7 = firstPeak.get();
      Extreme _extreme_3 = new Extreme(_get_7, ExtremeType.PEAK);
      extremes.add(_extreme_3);
      // Each pass looks for a trough after the last peak, then a peak after that trough, so the
      // list keeps alternating; a return leaves the loop once a search finds nothing.
      Optional<IPoint> lastPeak = firstPeak;
      while (true) {
        {
          IPoint _get_8 = lastPeak.get();
          // Positions come from indexOf, which matches by equals, so the next search starts just
          // after the first point equal to the last extreme.
          int _indexOf = IterableExtensions.<IPoint>toList(input).indexOf(_get_8);
          int _plus = (_indexOf + 1);
          final Optional<IPoint> trough = this.detectTrough(input, _plus);
          boolean _isPresent = trough.isPresent();
          boolean _not = (!_isPresent);
          if (_not) {
            // A missing trough ends the list on the peak already added.
            return extremes;
          }
          IPoint _get_9 = trough.get();
          Extreme _extreme_4 = new Extreme(_get_9, ExtremeType.TROUGH);
          extremes.add(_extreme_4);
          IPoint _get_10 = trough.get();
          int _size = input.size();
          int _minus = (_size - 1);
          boolean _equals_1 = Objects.equal(_get_10, Integer.valueOf(_minus));
          if (_equals_1) {
            return extremes;
          }
          IPoint _get_11 = trough.get();
          int _indexOf_1 = IterableExtensions.<IPoint>toList(input).indexOf(_get_11);
          int _plus_1 = (_indexOf_1 + 1);
          final Optional<IPoint> peak = this.detectPeak(input, _plus_1);
          boolean _isPresent_1 = peak.isPresent();
          boolean _not_1 = (!_isPresent_1);
          if (_not_1) {
            return extremes;
          }
          IPoint _get_12 = peak.get();
          Extreme _extreme_5 = new Extreme(_get_12, ExtremeType.PEAK);
          extremes.add(_extreme_5);
          IPoint _get_13 = peak.get();
          int _size_1 = input.size();
          int _minus_1 = (_size_1 - 1);
          boolean _equals_2 = Objects.equal(_get_13, Integer.valueOf(_minus_1));
          if (_equals_2) {
            return extremes;
          }
          lastPeak = peak;
        }
      }
    } else {
      // A peak that stands first starts the list, and the same alternation runs with the kinds
      // swapped.
      IPoint _get_14 = firstPeak.get();
      Extreme _extreme_6 = new Extreme(_get_14, ExtremeType.PEAK);
      extremes.add(_extreme_6);
      IPoint _get_15 = firstTrough.get();
      Extreme _extreme_7 = new Extreme(_get_15, ExtremeType.TROUGH);
      extremes.add(_extreme_7);
      Optional<IPoint> lastTrough = firstTrough;
      while (true) {
        {
          IPoint _get_16 = lastTrough.get();
          int _indexOf_2 = IterableExtensions.<IPoint>toList(input).indexOf(_get_16);
          int _plus_2 = (_indexOf_2 + 1);
          final Optional<IPoint> peak_1 = this.detectPeak(input, _plus_2);
          boolean _isPresent_2 = peak_1.isPresent();
          boolean _not_2 = (!_isPresent_2);
          if (_not_2) {
            return extremes;
          }
          IPoint _get_17 = peak_1.get();
          Extreme _extreme_8 = new Extreme(_get_17, ExtremeType.PEAK);
          extremes.add(_extreme_8);
          IPoint _get_18 = peak_1.get();
          int _size_2 = input.size();
          int _minus_2 = (_size_2 - 1);
          boolean _equals_3 = Objects.equal(_get_18, Integer.valueOf(_minus_2));
          if (_equals_3) {
            return extremes;
          }
          IPoint _get_19 = peak_1.get();
          int _indexOf_3 = IterableExtensions.<IPoint>toList(input).indexOf(_get_19);
          int _plus_3 = (_indexOf_3 + 1);
          final Optional<IPoint> trough_1 = this.detectTrough(input, _plus_3);
          boolean _isPresent_3 = trough_1.isPresent();
          boolean _not_3 = (!_isPresent_3);
          if (_not_3) {
            return extremes;
          }
          IPoint _get_20 = trough_1.get();
          Extreme _extreme_9 = new Extreme(_get_20, ExtremeType.TROUGH);
          extremes.add(_extreme_9);
          IPoint _get_21 = trough_1.get();
          int _size_3 = input.size();
          int _minus_3 = (_size_3 - 1);
          boolean _equals_4 = Objects.equal(_get_21, Integer.valueOf(_minus_3));
          if (_equals_4) {
            return extremes;
          }
          lastTrough = trough_1;
        }
      }
    }
  }
  
  /**
   * Tracks the running maximum from since onward and confirms it once a later point falls at least
   * threshold below it. With threshold 0.10, the series 100, 95, 90 gives (100 - 90)/100 = 0.10, so
   * 100 is the peak. From an empty series, or since past its end, first is null and the range
   * below is empty, so nothing is confirmed.
   */
  public Optional<IPoint> detectPeak(final ITimeseries input, final int since) {
    final IPoint first = IterableExtensions.<IPoint>head(IterableExtensions.<IPoint>drop(input, since));
    final AtomicReference<IPoint> max = new AtomicReference<IPoint>(first);
    int _size = input.size();
    final Functions.Function1<Integer, Boolean> _function = (Integer index) -> {
      // Points are read by position from an array of the series, so indices follow its iteration
      // order.
      final IPoint point = ((IPoint[])Conversions.unwrapArray(input, IPoint.class))[(index).intValue()];
      IPoint _get = max.get();
      boolean _greaterThan = PeakTroughFinderPercentage.operator_greaterThan(point, _get);
      // A new high moves the candidate peak and cannot confirm anything in the same step.
      if (_greaterThan) {
        max.set(point);
      } else {
        // The drop is measured against the running maximum. Because Y values are divided as
        // doubles, a maximum of 0 gives an infinite or NaN ratio rather than an exception, and NaN
        // never passes the test.
        double _operator_divide = PeakTroughFinderPercentage.operator_divide(PeakTroughFinderPercentage.operator_minus(max.get(), point), max.get());
        return (_operator_divide >= this.threshold);
      }
      return Boolean.valueOf(false);
    };
    // The index found belongs to the confirming point, not the peak. Only its presence is used,
    // since max already holds the peak.
    final Integer peakIndex = IterableExtensions.<Integer>findFirst(new ExclusiveRange(since, _size, true), _function);
    if ((!Objects.equal(peakIndex, null))) {
      return Optional.<IPoint>of(max.get());
    }
    return Optional.<IPoint>empty();
  }
  
  /**
   * Mirror of detectPeak: tracks the running minimum from since onward and confirms it once a
   * later point rises by at least threshold, returning empty when no rise qualifies.
   */
  public Optional<IPoint> detectTrough(final ITimeseries input, final int since) {
    final IPoint first = IterableExtensions.<IPoint>head(IterableExtensions.<IPoint>drop(input, since));
    final AtomicReference<IPoint> min = new AtomicReference<IPoint>(first);
    int _size = input.size();
    final Functions.Function1<Integer, Boolean> _function = (Integer index) -> {
      final IPoint point = ((IPoint[])Conversions.unwrapArray(input, IPoint.class))[(index).intValue()];
      IPoint _get = min.get();
      boolean _lessThan = PeakTroughFinderPercentage.operator_lessThan(point, _get);
      if (_lessThan) {
        min.set(point);
      } else {
        // The rise is measured against the later point, not the minimum. From a minimum of 90, a
        // point of 99 gives (99 - 90)/99 ≈ 0.091, which fails 0.10, while 100 gives exactly 0.10 and
        // passes.
        double _operator_divide = PeakTroughFinderPercentage.operator_divide(PeakTroughFinderPercentage.operator_minus(point, min.get()), point);
        return (_operator_divide >= this.threshold);
      }
      return Boolean.valueOf(false);
    };
    // As in detectPeak, the index found belongs to the confirming point, while min holds the
    // trough.
    final Integer troughIndex = IterableExtensions.<Integer>findFirst(new ExclusiveRange(since, _size, true), _function);
    if ((!Objects.equal(troughIndex, null))) {
      return Optional.<IPoint>of(min.get());
    }
    return Optional.<IPoint>empty();
  }
  
  /**
   * Compares points by Y as doubles. A tie is false both ways, so an equal Y leaves the running
   * extreme in place and is tested for confirmation instead.
   */
  private static boolean operator_greaterThan(final IPoint a, final IPoint b) {
    double _doubleValue = a.getY().doubleValue();
    double _doubleValue_1 = b.getY().doubleValue();
    return (_doubleValue > _doubleValue_1);
  }
  
  private static boolean operator_lessThan(final IPoint a, final IPoint b) {
    double _doubleValue = a.getY().doubleValue();
    double _doubleValue_1 = b.getY().doubleValue();
    return (_doubleValue < _doubleValue_1);
  }
  
  private static double operator_divide(final double a, final IPoint b) {
    double _doubleValue = b.getY().doubleValue();
    return (a / _doubleValue);
  }
  
  private static double operator_minus(final IPoint a, final IPoint b) {
    double _doubleValue = a.getY().doubleValue();
    double _doubleValue_1 = b.getY().doubleValue();
    return (_doubleValue - _doubleValue_1);
  }
  
  /**
   * Stores the threshold with no range check. At 0 or below, the point at since confirms itself at
   * once because its own ratio is 0, unless its Y is 0, which gives NaN.
   */
  public PeakTroughFinderPercentage(final double threshold) {
    super();
    this.threshold = threshold;
  }
}
