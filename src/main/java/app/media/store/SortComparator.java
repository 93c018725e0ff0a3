/*
 * A single raw Comparator whose mode, fixed at construction, picks one of many ordering rules for
 * unrelated types: media entries, resume records, priorities, scores, keys, integers, option
 * lists, quality options, samples and byte arrays. Descending rules pass right before left to the
 * underlying comparison. Mode 12 builds fresh instances with modes 15 and 16, using them both to
 * pick each list's best option and to compare those options.
 */
package app.media.store;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import items.ItemHolder;
import items.StampedItem;

import lookup.KeyedItem;

import metadata.MetadataFormat;

import priority.PriorityItem;

import sampling.WeightedSample;

import scoring.ScoredItem;

import selection.IndexedOption;
import selection.PreferredOption;
import selection.QualityOption;
import selection.RankedOption;
import selection.ResourceReleaser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class SortComparator implements Comparator {
  /**
   * Both arguments must be of the type the chosen rule casts to, or compare throws
   * ClassCastException.
   */
  public final int mode;

  public SortComparator(int mode) {
    this.mode = mode;
  }

  public int compare(Object left, Object right) {
    switch (this.mode) {
      case 0: {
        return ((MediaEntry)left).name().compareToIgnoreCase(((MediaEntry)right).name());
      }

      case 1: {
        // Newest first: right is compared against left, so a larger updatedAt sorts earlier.
        return Long.compare(((TimedEntry)right).updatedAt, ((TimedEntry)left).updatedAt);
      }

      case 2: {
        // Higher priority first.
        return Integer.compare(((PriorityItem)right).priority, ((PriorityItem)left).priority);
      }

      case 3: {
        return Integer.compare(((ItemHolder)left).item.order, ((ItemHolder)right).item.order);
      }

      case 4: {
        return Long.compare(((StampedItem)left).timestamp, ((StampedItem)right).timestamp);
      }

      case 5: {
        // More set bits first. For example, comparing 7 and 8 gives bitCount(8) - bitCount(7) = 1
        // - 3 = -2, so 7 comes before 8.
        return Integer.bitCount((Integer)right) - Integer.bitCount((Integer)left);
      }

      case 6: {
        final ScoredItem a;
        final ScoredItem b;
        int n2;
        // Higher secondaryScore first; ties fall back to primaryKey and then secondaryKey, both
        // ascending.
        if ((n2 = Integer.compare((b = (ScoredItem)right).secondaryScore, (a = (ScoredItem)left).secondaryScore)) == 0 && (n2 = a.primaryKey.compareTo(b.primaryKey)) == 0) {
          n2 = a.secondaryKey.compareTo(b.secondaryKey);
        }
        return n2;
      }

      case 7: {
        final ScoredItem a;
        final ScoredItem b;
        int n3;
        // Higher primaryScore first; ties compare keys with right before left, so they run
        // descending.
        if ((n3 = Integer.compare((b = (ScoredItem)right).primaryScore, (a = (ScoredItem)left).primaryScore)) == 0 && (n3 = b.primaryKey.compareTo(a.primaryKey)) == 0) {
          n3 = b.secondaryKey.compareTo(a.secondaryKey);
        }
        return n3;
      }

      case 8: {
        return ((KeyedItem)left).key.compareTo(((KeyedItem)right).key);
      }

      case 9: {
        // Higher score first.
        return ((MetadataFormat)right).score - ((MetadataFormat)left).score;
      }

      case 10: {
        // -1 sorts first; otherwise ascending
        final int n4 = (Integer)left;
        final int n5 = (Integer)right;
        // For example, [3, -1, 1] sorts to [-1, 1, 3].
        if (n4 == -1) {
          return (n5 == -1) ? 0 : -1;
        }
        return (n5 == -1) ? 1 : n4 - n5;
      }

      case 11: {
        // Compares each list by its first element's order, so every list needs at least one
        // element.
        return Integer.compare(((List<IndexedOption>)left).get(0).order, ((List<IndexedOption>)right).get(0).order);
      }

      case 12: {
        final List list3;
        final List list4;
        // Compares each list's best element under mode 15, then list size, then the best element
        // under mode 16; Collections.max throws on an empty list.
        return ComparisonChain.start().compare(QualityOption.comparePreferences((QualityOption) Collections.max(list3 = (List)left, new SortComparator(15)), (QualityOption) Collections.max(list4 = (List)right, new SortComparator(15))), 0).compare(list3.size(), list4.size()).compare((QualityOption) Collections.max(list3, new SortComparator(16)), (QualityOption) Collections.max(list4, new SortComparator(16)), new SortComparator(16)).result();
      }

      case 13: {
        // Each list's maximum comes from natural ordering, so elements must be Comparable; the two
        // maxima are then compared with compareWith.
        return ((RankedOption) Collections.max((List)left)).compareWith((RankedOption) Collections.max((List)right));
      }

      case 14: {
        return ((List<PreferredOption>)left).get(0).compareWith(((List<PreferredOption>)right).get(0));
      }

      case 15: {
        return QualityOption.comparePreferences((QualityOption)left, (QualityOption)right);
      }

      case 16: {
        final QualityOption a;
        final QualityOption b;
        // Whether the value ranking runs forward or reversed depends only on the left option's
        // withinLimits and supported flags.
        Ordering ranking = (a = (QualityOption)left).withinLimits && a.supported ? ResourceReleaser.valueRanking : ResourceReleaser.valueRanking.reverse();
        ComparisonChain chain = ComparisonChain.start().compareFalseFirst(a.preferred, (b = (QualityOption)right).preferred).compare(a.primaryValue, b.primaryValue, ranking);
        // adaptiveScore joins the chain only when the left option has both adaptiveAllowed and
        // adaptiveSupported set.
        if (a.adaptiveAllowed && a.adaptiveSupported) {
          chain = chain.compare(a.adaptiveScore, b.adaptiveScore);
        }
        // compareFalseFirst ranks false below true, so when this mode feeds Collections.max, a set
        // flag wins.
        return chain.compareFalseFirst(a.secondaryFlag, b.secondaryFlag).compare(a.secondaryValue, b.secondaryValue, ranking).result();
      }

      case 17: {
        // Ascending index.
        return ((WeightedSample)left).index - ((WeightedSample)right).index;
      }

      case 18: {
        // Ascending weight.
        return Float.compare(((WeightedSample)left).weight, ((WeightedSample)right).weight);
      }

      default: {
        final byte[] a;
        final byte[] b;
        // Shorter arrays come first; arrays of equal length compare at the first differing signed
        // byte, so {1, 2} against {1, 5} returns -3.
        if ((a = (byte[])left).length == (b = (byte[])right).length) {
          for (int n5 = 0; n5 < a.length; ++n5) {
            if (a[n5] != b[n5]) {
              return a[n5] - b[n5];
            }
          }
          return 0;
        }
        return a.length - b.length;
      }
    }
  }
}
