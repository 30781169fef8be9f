/*
 * Holds SQL text plus typed bind values in 1-based slots and recycles instances through a shared
 * pool keyed by capacity. acquire takes the smallest pooled instance with capacity of at least the
 * requested bind count, or creates one. Callers fill slots with the bind methods; accept replays
 * them onto a BindVisitor in index order; release puts the instance back. One entry is kept per
 * capacity, so releasing a second instance of the same size replaces the first.
 */
package cache;

import bindings.Bindable;
import bindings.Sink;
import program.BindVisitor;

import java.util.Iterator;
import java.util.TreeMap;

/** Pooled query string with its typed bind arguments. */
public final class BindCache implements Sink, Bindable {
  /**
   * Releasing past this size trims the pool.
   */
  private static final int POOL_LIMIT = 15;
  private static final int STRINGS = 4;
  public static final TreeMap<Integer, BindCache> pool = new TreeMap<>();

  /**
   * With capacities 3 and 8 pooled, asking for 5 returns the 8 instance, removes it from the pool
   * and sets bindCount to 5.
   */
  public static BindCache acquire(String sql, int binds) {
    synchronized (pool) {
      var entry = pool.ceilingEntry(binds);
      if (entry != null) {
        pool.remove(entry.getKey());
        var bindCache = entry.getValue();
        bindCache.sql = sql;
        bindCache.bindCount = binds;
        return bindCache;
      }
    }
    var bindCache = new BindCache(binds);
    bindCache.sql = sql;
    bindCache.bindCount = binds;
    return bindCache;
  }

  /**
   * Pool key used by release; bindCount may be smaller.
   */
  public final int capacity;
  public volatile String sql;
  public int bindCount;
  public final int[] types;
  public final long[] longs;
  public final double[] doubles;
  public final String[] strings;
  public final byte[][] blobs;

  public BindCache(int binds) {
    capacity = binds;
    // One extra slot because bind indexes start at 1; slot 0 stays unused.
    var n = binds + 1;
    types = new int[n];
    longs = new long[n];
    doubles = new double[n];
    strings = new String[n];
    blobs = new byte[n][];
  }

  @Override
  public void accept(Bindable bindable) {
    // Throws ClassCastException unless the Bindable is a BindVisitor; slots whose type is 0 match
    // no case and are skipped.
    var visitor = (BindVisitor) bindable;
    // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob.
    for (int i = 1, n = bindCount; i <= n; i++) {
      switch (types[i]) {
        case 2 -> visitor.bindLong(i, longs[i]);
        case 3 -> visitor.bindDouble(i, doubles[i]);
        case STRINGS -> visitor.bindString(i, strings[i]);
        case 5 -> visitor.bindBlob(i, blobs[i]);
        case 1 -> visitor.bindNull(i);
      }
    }
  }

  @Override
  public String getLabel() {
    return sql;
  }

  public void bindLong(int index, long value) {
    types[index] = 2;
    longs[index] = value;
  }

  public void bindNull(int index) {
    types[index] = 1;
  }

  public void bindString(int index, String value) {
    types[index] = STRINGS;
    strings[index] = value;
  }

  public void release() {
    synchronized (pool) {
      pool.put(capacity, this);
      if (pool.size() > POOL_LIMIT) {
        // Shrink the pool to ten entries, dropping the largest capacities first.
        int excess = pool.size() - 10;
        Iterator<Integer> iterator = pool.descendingKeySet().iterator();
        while (excess-- > 0) {
          iterator.next();
          iterator.remove();
        }
      }
    }
  }

  @Override
  public void close() {}
}
