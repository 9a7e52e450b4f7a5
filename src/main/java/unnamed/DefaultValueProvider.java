/*
 * Supplies default values through a single invoke method whose result depends on a byte code fixed
 * at construction. Most codes return a constant, a null, a small object or a value wrapped by
 * ValueFactory.create, and codes 15, 22 and 24 throw instead. Code 12 is the only heavy case: on
 * every call it splits an embedded SVG-style path string into command letters with their numbers,
 * then hands the resulting PathCommand array to PathBuilder.build to fill a fresh
 * android.graphics.Path. No state is shared between calls besides the immutable kind field.
 */
package unnamed;

import android.graphics.Path;

import cz.dalnotor.trasch.MapActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
   /**
    * Selects the switch branch in invoke; codes 0 to 28 have explicit cases and any other value
    * takes the default branch.
    */
   public final byte kind;

   public DefaultValueProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ValueFactory.create(Category.VSE);
         case 1:
            return ValueFactory.create(null);
         case 2:
            return ValueFactory.create(null);
         case 3:
            return ValueFactory.create(Boolean.FALSE);
         case 4:
            return ValueFactory.create("");
         case 5:
            return ValueFactory.create(Boolean.FALSE);
         case 6: {
            Scope scope = ScopeRegistry.current;
            return EmptyScope.INSTANCE;
         }
         case 7: {
            Holder holder = TopAppBars.current;
            return EmptyHolder.INSTANCE;
         }
         case 8: {
            Holder holder = TopAppBars.current;
            return DefaultHolders.defaultHolderA;
         }
         case 9:
            return ValueFactory.create(Boolean.FALSE);
         case 10:
            return new ValueWrapper(HashGenerator.generate(1308617531));
         case 11:
            return null;
         // Tokenizes the path data into PathCommand objects, one per command letter, each holding
         // the letter and the floats that follow it up to the next letter.
         case 12: {
            Path path = new Path();
            ArrayList<PathCommand> list = new ArrayList<>();
            final String pathData = "M 57.04,29.56 c 0,0.63 -0.13,1.17 -0.41,1.61 -0.27,0.43 -0.66,0.77 -1.16,1.01 l -5.19,2.43 c -0.17,0.06 -0.38,0.13 -0.62,0.21 -0.24,0.07 -0.50,0.11 -0.78,0.11 -0.81,0 -1.45,-0.26 -1.93,-0.80 -0.48,-0.53 -0.72,-1.21 -0.72,-2.02 0,-0.57 0.11,-1.09 0.34,-1.56 0.22,-0.46 0.65,-0.84 1.26,-1.13 l 5.29,-2.49 c 0.37,-0.17 0.77,-0.26 1.21,-0.26 0.81,0 1.46,0.28 1.97,0.84 0.50,0.55 0.75,1.24 0.75,2.05 z m 2.03,-5.19 c 0,-0.80 0.26,-1.49 0.80,-2.05 0.53,-0.55 1.26,-0.83 2.18,-0.83 0.92,0 1.66,0.27 2.21,0.83 0.56,0.55 0.83,1.24 0.83,2.05 l 0,39.82 c 0,0.83 -0.27,1.50 -0.83,2.03 -0.55,0.52 -1.29,0.78 -2.21,0.78 -0.91,0 -1.64,-0.26 -2.18,-0.78 -0.53,-0.52 -0.80,-1.20 -0.80,-2.03 l 0,-39.82 z M 70.71,95.03 c -0.92,0 -1.81,-0.46 -2.33,-1.31 -0.77,-1.28 -0.36,-2.95 0.91,-3.73 3.48,-2.11 33.59,-21.61 16.83,-55.46 -0.66,-1.34 -0.11,-2.98 1.23,-3.64 1.34,-0.67 2.97,-0.11 3.64,1.23 14.35,29.01 -1.20,51.82 -18.89,62.54 -0.44,0.26 -0.92,0.39 -1.40,0.39 z M 85.07,48.19 c -0.47,0 -0.95,-0.13 -1.37,-0.40 L 82.53,47.04 c -1.18,-0.76 -1.52,-2.33 -0.76,-3.52 0.76,-1.18 2.33,-1.52 3.52,-0.76 l 1.16,0.75 c 1.18,0.76 1.52,2.33 0.75,3.52 -0.48,0.75 -1.30,1.16 -2.14,1.16 z M 86.08,58.74 c -0.49,0 -0.98,-0.14 -1.42,-0.43 L 78.20,53.95 c -1.16,-0.78 -1.47,-2.37 -0.68,-3.53 0.78,-1.16 2.37,-1.47 3.53,-0.68 l 6.45,4.36 c 1.16,0.78 1.47,2.36 0.68,3.53 -0.49,0.72 -1.29,1.12 -2.11,1.12 z M 83.37,68.27 c -0.49,0 -0.98,-0.14 -1.42,-0.43 l -5.87,-3.96 c -1.16,-0.78 -1.47,-2.37 -0.68,-3.53 0.78,-1.16 2.36,-1.47 3.53,-0.68 l 5.87,3.96 c 1.16,0.78 1.47,2.37 0.68,3.53 -0.49,0.72 -1.29,1.12 -2.11,1.12 z M 78.59,76.60 c -0.49,0 -0.98,-0.14 -1.42,-0.43 l -2.37,-1.60 c -1.16,-0.78 -1.47,-2.37 -0.68,-3.53 0.78,-1.16 2.36,-1.47 3.53,-0.68 l 2.37,1.60 c 1.16,0.78 1.47,2.36 0.68,3.53 -0.49,0.73 -1.29,1.12 -2.11,1.12 z M 100.35,47.84 c -0.72,0 -1.43,-0.32 -1.90,-0.93 -0.80,-1.05 -0.61,-2.56 0.44,-3.37 l 2.15,-1.65 c 1.05,-0.80 2.56,-0.61 3.37,0.43 0.80,1.05 0.61,2.56 -0.44,3.37 l -2.15,1.65 c -0.43,0.33 -0.95,0.49 -1.46,0.49 z M 100.76,57.59 c -0.88,0 -1.72,-0.48 -2.15,-1.32 -0.59,-1.18 -0.11,-2.63 1.07,-3.22 l 5.32,-2.66 c 1.18,-0.58 2.63,-0.11 3.22,1.07 0.59,1.18 0.11,2.63 -1.07,3.22 l -5.32,2.66 c -0.34,0.17 -0.71,0.25 -1.07,0.25 z M 99.84,68.23 c -0.94,0 -1.83,-0.55 -2.22,-1.47 -0.51,-1.22 0.06,-2.63 1.29,-3.14 l 6.60,-2.76 c 1.22,-0.51 2.63,0.06 3.14,1.28 0.51,1.22 -0.06,2.63 -1.29,3.14 l -6.60,2.76 c -0.30,0.12 -0.61,0.19 -0.92,0.19 z M 95.82,78.56 c -0.96,0 -1.87,-0.58 -2.24,-1.54 -0.47,-1.24 0.14,-2.63 1.38,-3.10 l 5.69,-2.18 c 1.23,-0.47 2.62,0.14 3.10,1.38 0.47,1.23 -0.14,2.62 -1.38,3.10 l -5.69,2.18 c -0.28,0.10 -0.57,0.15 -0.85,0.15 z M 48.33,95.51 c -0.50,0 -1.01,-0.14 -1.47,-0.43 C 29.47,83.88 14.53,60.65 29.68,32.04 c 0.70,-1.32 2.35,-1.83 3.67,-1.13 1.32,0.70 1.83,2.35 1.13,3.68 -17.67,33.38 11.88,53.70 15.31,55.91 1.26,0.81 1.62,2.49 0.81,3.76 -0.52,0.80 -1.39,1.25 -2.29,1.25 z M 35.25,48.3 c -0.86,0 -1.70,-0.43 -2.18,-1.22 -0.73,-1.20 -0.34,-2.77 0.85,-3.5 l 1.18,-0.71 c 1.20,-0.73 2.77,-0.34 3.49,0.85 0.73,1.20 0.34,2.77 -0.85,3.5 l -1.18,0.71 C 36.16,48.18 35.70,48.3 35.25,48.3 Z M 33.96,58.81 c -0.84,0 -1.66,-0.41 -2.15,-1.18 -0.75,-1.18 -0.40,-2.76 0.78,-3.51 l 6.57,-4.18 c 1.18,-0.75 2.76,-0.40 3.51,0.78 0.75,1.18 0.40,2.76 -0.78,3.51 l -6.57,4.18 c -0.42,0.27 -0.89,0.39 -1.36,0.39 z M 36.40,68.41 c -0.84,0 -1.66,-0.41 -2.15,-1.18 -0.75,-1.18 -0.40,-2.76 0.78,-3.51 l 5.97,-3.79 c 1.18,-0.75 2.76,-0.39 3.51,0.78 0.75,1.18 0.40,2.76 -0.78,3.51 l -5.97,3.79 c -0.42,0.27 -0.89,0.39 -1.36,0.39 z M 40.95,76.87 c -0.84,0 -1.66,-0.41 -2.15,-1.18 -0.75,-1.18 -0.40,-2.76 0.78,-3.51 l 2.42,-1.54 c 1.18,-0.75 2.75,-0.40 3.51,0.78 0.75,1.18 0.40,2.76 -0.78,3.51 l -2.41,1.53 c -0.42,0.27 -0.89,0.40 -1.36,0.40 z M 19.98,47.53 c -0.53,0 -1.06,-0.17 -1.51,-0.53 l -2.10,-1.71 c -1.03,-0.84 -1.18,-2.35 -0.34,-3.38 0.83,-1.03 2.35,-1.18 3.38,-0.35 l 2.10,1.71 c 1.03,0.84 1.18,2.35 0.34,3.38 -0.47,0.58 -1.16,0.88 -1.86,0.88 z M 19.30,57.26 c -0.38,0 -0.77,-0.09 -1.13,-0.28 l -5.24,-2.81 c -1.16,-0.62 -1.61,-2.08 -0.98,-3.25 0.62,-1.17 2.08,-1.61 3.25,-0.98 l 5.24,2.81 c 1.17,0.62 1.61,2.08 0.98,3.25 -0.43,0.80 -1.26,1.27 -2.12,1.27 z M 19.93,67.91 c -0.33,0 -0.66,-0.06 -0.98,-0.21 l -6.52,-2.93 c -1.21,-0.54 -1.75,-1.97 -1.20,-3.18 0.54,-1.20 1.96,-1.74 3.17,-1.20 l 6.53,2.93 c 1.21,0.54 1.75,1.97 1.20,3.18 -0.4,0.89 -1.27,1.42 -2.19,1.42 z M 23.68,78.36 c -0.30,0 -0.61,-0.05 -0.92,-0.18 l -5.63,-2.34 c -1.22,-0.50 -1.80,-1.91 -1.29,-3.14 0.50,-1.22 1.91,-1.80 3.14,-1.29 l 5.63,2.33 c 1.22,0.50 1.80,1.91 1.29,3.14 -0.38,0.92 -1.28,1.48 -2.22,1.48 z";
            int start = 0;
            int end;
            // Starts at index 1 because index 0 holds the first command letter; each pass ends a
            // segment at the next letter, and the loop bound 4579 is also where the final segment
            // is cut.
            for (end = 1; end < 4579; end++) {
               // advance to the next command letter; 'e'/'E' belong to number exponents
               for (; end < 4579; end++) {
                  char candidate = pathData.charAt(end);
                  // The product (c - 90) * (c - 65) is zero or negative only when c lies between
                  // 65 and 90, the codes of 'A' to 'Z'; the second product tests 'a' to 'z' the
                  // same way.
                  if (((candidate - 90) * (candidate - 65) <= 0 || (candidate - 122) * (candidate - 97) <= 0) && candidate != 'e' && candidate != 'E') {
                     break;
                  }
               }
               // The segment runs from the previous letter up to, but not including, the next one,
               // so for "l -5.19,2.43 c" it is "l -5.19,2.43" after trimming.
               String segment = pathData.substring(start, end).trim();
               if (!segment.isEmpty()) {
                  float[] args;
                  // Close commands take no numbers, so they skip number parsing and get an empty
                  // argument array.
                  if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                     try {
                        int length = segment.length();
                        // The segment length is an upper bound on how many numbers it can hold, so
                        // this buffer never overflows; it is trimmed to the real count later.
                        float[] parsed = new float[length];
                        int segmentLength = segment.length();
                        int count = 0;
                        // Position 0 is the command letter, so number scanning starts at 1.
                        int pos = 1;
                        while (pos < segmentLength) {
                           boolean afterExponent = false;
                           boolean seenDot = false;
                           boolean endOfNumber = false;
                           // the separator itself starts the next number ('-' or a second '.')
                           boolean keepSeparator = false;
                           int i;
                           // Scans one number, stopping at a space, a comma, a minus sign that
                           // starts a new number, or a second decimal point.
                           for (i = pos; i < segment.length(); i++) {
                              char ch = segment.charAt(i);
                              if (ch != ' ') {
                                 if (ch != 'E' && ch != 'e') {
                                    switch (ch) {
                                       case ',':
                                          afterExponent = false;
                                          endOfNumber = true;
                                          break;
                                       case '-':
                                          // A minus sign at the start of a token, or right after
                                          // 'e'/'E', belongs to the current number; anywhere else
                                          // it starts the next one, so "0,-0.13" and "1.2-0.5"
                                          // both yield two numbers while "1e-3" stays one.
                                          if (i != pos && !afterExponent) {
                                             afterExponent = false;
                                             endOfNumber = true;
                                             keepSeparator = true;
                                             break;
                                          }
                                          afterExponent = false;
                                          break;
                                       case '.':
                                          // A second '.' starts a new number, so ".5.5" splits
                                          // into 0.5 and 0.5.
                                          if (!seenDot) {
                                             afterExponent = false;
                                             seenDot = true;
                                             break;
                                          }
                                          afterExponent = false;
                                          endOfNumber = true;
                                          keepSeparator = true;
                                          break;
                                       default:
                                          afterExponent = false;
                                          break;
                                    }
                                 } else {
                                    afterExponent = true;
                                 }
                              } else {
                                 // A space ends the number and is consumed, since keepSeparator
                                 // stays false.
                                 afterExponent = false;
                                 endOfNumber = true;
                              }
                              if (endOfNumber) {
                                 break;
                              }
                           }
                           // Skips empty tokens, which arise at a leading space or at a space
                           // after a comma, such as the space after the letter in "l -5.19".
                           if (pos < i) {
                              parsed[count] = Float.parseFloat(segment.substring(pos, i));
                              count++;
                           }
                           // When the separator is the first character of the next number it must
                           // not be skipped, so scanning resumes at it rather than one past it.
                           if (keepSeparator) {
                              pos = i;
                           } else {
                              pos = i + 1;
                           }
                        }
                        if (count < 0) {
                           throw new IllegalArgumentException();
                        }
                        if (length < 0) {
                           throw new ArrayIndexOutOfBoundsException();
                        }
                        // Copies only the numbers actually parsed, so "l -5.19,2.43" yields an
                        // argument array of length 2 even though the buffer had 12 slots.
                        int min = Math.min(count, length);
                        args = new float[count];
                        System.arraycopy(parsed, 0, args, 0, min);
                     } catch (NumberFormatException e) {
                        // Names the failing segment in the message so a malformed number can be
                        // located in the long path string.
                        throw new RuntimeException(TextJoin.concat("error in parsing \"", segment, "\""), e);
                     }
                  } else {
                     args = new float[0];
                  }
                  list.add(new PathCommand(segment.charAt(0), args));
               }
               // Makes the letter just found the start of the next segment; the outer loop's
               // increment then moves past it so the inner search does not stop on it again.
               start = end;
            }
            // Adds a command letter that sits at the last scanned index: if the final letter is at
            // 4578, its segment starts there, end becomes 4579 and the loop exits before cutting
            // it. The start < 4579 test stops a duplicate when the last segment already ran to the
            // bound, since start is then 4579.
            if (end - start == 1 && start < 4579) {
               list.add(new PathCommand(pathData.charAt(start), new float[0]));
            }
            PathCommand[] commands = list.toArray(new PathCommand[0]);
            try {
               // Any runtime failure while building is rethrown with the full path data attached.
               PathBuilder.build(commands, path);
               return path;
            } catch (RuntimeException e) {
               throw new RuntimeException("Error in parsing " + pathData, e);
            }
         }
         case 13:
            return ColorSpec.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
         case 14:
            return null;
         case 15:
            // Logs before throwing, so a call to this code fails loudly instead of yielding a
            // value.
            DefaultLogger.log("Unexpected call to default provider");
            throw new DefaultProviderException();
         case 16:
            return 1.0f;
         case 17:
            return Boolean.TRUE;
         case 18: {
            Holder holder = ElevationHolder.current;
            return ElevationDefaults.INSTANCE;
         }
         case 19:
            return null;
         case 20:
            return new DensityValue(48.0f);
         case 21:
            return new DelayUtils(0, 0);
         case 22:
            // Fails when no LocalLifecycleOwner value was supplied, rather than returning a
            // default.
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 23: {
            Holder holder = LifecycleHolderRegistry.current;
            return DefaultHolders.defaultHolderB;
         }
         case 24:
            // Same rule for LocalSavedStateRegistryOwner: a missing value is an error, not a
            // default.
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 25: {
            int flags = MapActivity.defaultFlags;
            return ValueFactory.create(Boolean.FALSE);
         }
         case 26:
            return Boolean.FALSE;
         case 27:
            return EmptyProvider.INSTANCE;
         case 28:
            return new ProviderState();
         // Every kind outside 0 to 28 lands here and returns EmptyResult.INSTANCE.
         default: {
            DispatcherContext context = MainDispatchers.instance;
            return EmptyResult.INSTANCE;
         }
      }
   }
}
