/** Prints the id of each type/name argument, looked up in kz.alletia.kidssecurity.R. */
public class ResourceId {
  public static void main(String[] args) throws Exception {
    boolean missing = false;
    for (String arg : args) {
      Integer id = find(arg);
      if (id == null) {
        System.out.println("no resource " + arg);
        missing = true;
      } else {
        System.out.printf("%s = 0x%08x%n", arg, id);
      }
    }
    // Exits with 1 if any argument had no match and with 0 otherwise, including when no arguments
    // are given.
    System.exit(missing ? 1 : 0);
  }

  static Integer find(String arg) throws IllegalAccessException {
    // Splits at the first slash, so "string/a/b" looks for field "a/b" in the class named string;
    // an argument without a slash gives null.
    int slash = arg.indexOf('/');
    if (slash < 0) {
      return null;
    }
    String type = arg.substring(0, slash);
    String name = arg.substring(slash + 1);
    for (Class<?> nested : kz.alletia.kidssecurity.R.class.getDeclaredClasses()) {
      if (nested.getSimpleName().equals(type)) {
        try {
          return nested.getField(name).getInt(null);
        } catch (NoSuchFieldException e) {
          // Only the first nested class whose simple name matches is searched.
          return null;
        }
      }
    }
    return null;
  }
}
