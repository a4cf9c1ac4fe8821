/*
 * Reads every field of each nested class of R by reflection and checks that it is a well-formed
 * id. The top byte must be 0x7f, the next byte must be shared within a class and differ between
 * classes, and no id may repeat. Two maps record each type byte and each id with its owner, so a
 * failed check names both sides of the clash.
 */
package kz.alletia.kidssecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdHasPackageByteOneTypeByteEachClassAndNoRepeat() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    Map<Integer, String> idOwner = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        int id = field.getInt(null);
        // Unsigned shift, so 0x7f0a0003 gives 0x7f without sign extension.
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        int thisType = (id >> 16) & 0xff;
        // The first field fixes the class's type byte (0x0a above), and a class with no fields
        // claims none.
        if (typeByte == null) {
          typeByte = thisType;
          String other = typeOwner.put(typeByte, type.getSimpleName());
          assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
        }
        assertEquals(name + " type byte", (int) typeByte, thisType);
        String other = idOwner.put(id, name);
        assertNull(name + " repeats the id of " + other, other);
      }
    }
    // Fails when no nested class has any field.
    assertTrue("R has no nested classes with ids", typeOwner.size() > 0);
  }
}
