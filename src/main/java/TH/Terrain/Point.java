// Written in flatc's Java style (flatbuffers-java 23.5.26) for the TH.Terrain schema the callers use:
// struct Point { x:double; y:double; z:double; }. Accessors carry the get- names the callers read.

package TH.Terrain;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;
import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public final class Point extends Struct {
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public Point __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * x, y and z sit at byte offsets 0, 8 and 16 of the 24-byte struct.
   */
  public double getX() { return bb.getDouble(bb_pos + 0); }
  public double getY() { return bb.getDouble(bb_pos + 8); }
  public double getZ() { return bb.getDouble(bb_pos + 16); }

  public static int createPoint(FlatBufferBuilder builder, double x, double y, double z) {
    // prep aligns to 8 and reserves 24 bytes. Writing z, y and then x into the downward-growing
    // buffer puts x at offset 0. The result is meaningful only inside a vector or table being
    // built.
    builder.prep(8, 24);
    builder.putDouble(z);
    builder.putDouble(y);
    builder.putDouble(x);
    return builder.offset();
  }
}
