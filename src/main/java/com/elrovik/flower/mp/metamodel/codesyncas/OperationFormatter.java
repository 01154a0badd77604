/*
 * Turns a UML Operation into a text label for LabelProvider callers. In mode 0 the label is an
 * indent, an optional return-type prefix, the operation name with a known prefix removed, the
 * names of its IN parameters joined by a separator, and a suffix that begins with the line
 * separator. Other values of ControlState.mode yield a much shorter result. The line separator is
 * fixed per instance in the constructor, either handed over by withSeparator through a static slot
 * or, in mode 0, read from a system property. All literal pieces come from strArr, which the
 * static initializer fills before any instance exists.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.Iterator;

import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;

import com.elrovik.flower.modelprocessing.LabelProvider;

public class OperationFormatter implements LabelProvider {
   /**
    * Hand-off slot read by the constructor; withSeparator sets it and clears it again right after
    * constructing.
    */
   protected static String lineSeparator1;

   protected final String indent;
   /**
    * Line separator chosen once in the constructor; theEnd is built from it, so using another
    * separator needs a new instance.
    */
   public final String mylineSeparator;
   protected final String theEnd;
   private static final String[] strArr;

    public OperationFormatter() {
      String lineSep = lineSeparator1;
      // Only in mode 0 is a missing separator replaced with the system property named by
      // strArr[0]; in any other mode the static slot is used as it stands.
      if (ControlState.mode == 0) {
       if (lineSeparator1 == null) {
            lineSep = System.getProperties().getProperty(strArr[0]);
      } else {
         lineSep = lineSeparator1;
        }
      }

      this.mylineSeparator = lineSep;
      this.indent = "\t";
      // Suffix appended after every mode-0 label: the separator followed by strArr[1].
      this.theEnd = this.mylineSeparator + strArr[1];
   }

   public static synchronized OperationFormatter withSeparator(String line) {
      // Set, build, clear: the reset keeps this separator out of later plain constructions, and
      // synchronized stops two concurrent callers from swapping each other's value between the set
      // and the build.
      lineSeparator1 = line;
      OperationFormatter formatter = new OperationFormatter();
      lineSeparator1 = null;
        return formatter;
    }

   @Override
    public String labelOf(Object object) {
         // Mode is read once, so a whole call follows one branch even if ControlState.mode changes
         // meanwhile; the object must be an Operation or the cast throws ClassCastException.
         int mode = ControlState.mode;
         StringBuffer buffer = new StringBuffer();
         buffer.append(indent);
      String str = "";
      Operation operation = (Operation)object;
      String text = operation.getName();
      String parameters;
      Type type = operation.getType();
      // In a non-zero mode a type named strArr[4] leaves parameters empty and any other type puts
      // the operation name there; the loop below then returns just the indent as soon as one owned
      // parameter exists.
      if (mode != 0) {
         // alternate path taken when the control mode is set
         if (type.getName().equals(strArr[4])) {
            text = text.substring(strArr[6].length());
            str = str + strArr[3] + text + "";
            parameters = "";
         } else {
            parameters = text;
         }
      } else {
         // A null return type, or one named strArr[4], gets no strArr[7] prefix.
         if (type != null && !type.getName().equals(strArr[4])) {
            str = strArr[7];
         }

         // both prefixes are cut by the length of the first one
         if (text.startsWith(strArr[6]) || text.startsWith(strArr[5])) {
            text = text.substring(strArr[6].length());
         }

         str = str + strArr[3] + text + "";
         parameters = "";
      }

      Iterator iterator = operation.getOwnedParameters().iterator();
      while (iterator.hasNext()) {
         Parameter parameter = (Parameter)iterator.next();
         if (mode != 0) {
            return buffer.toString();
         }

         // Only IN parameters count; for parameters a (in), r (return) and b (in), the list
         // becomes a, then b, each followed by strArr[2], and r is skipped.
         if (parameter.getDirection().equals(ParameterDirectionKind.IN_LITERAL)) {
            parameters = parameters + parameter.getName() + strArr[2];
         }
      }

      // A non-zero mode with no owned parameters ends here, returning either an empty string or
      // the bare name, with no indent or suffix.
      if (mode != 0) {
         return parameters;
      }

      // parameters is still the initial literal when no parameter was appended
      if (parameters != "") {
         parameters = parameters.substring(0, parameters.length() - 2);
      }

      // Final mode-0 layout: indent, optional strArr[7], strArr[3], trimmed name, parameter list,
      // then theEnd.
      buffer.append(str + parameters + "");
      buffer.append(this.theEnd);
      return buffer.toString();
   }

   static {
      // Fills eight slots with one routine: every character of a literal is XORed with a key
      // chosen by its index modulo 5, and the result is interned.
      String[] decoded = new String[8];

      char[] decodeArray1 = "".toCharArray();
      int decodeLen1 = decodeArray1.length;


      int index1 = 0;
      while (decodeLen1 > index1) {
         char inputChar = decodeArray1[index1];
      byte inputByte;
         switch (index1 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         // The key repeats every five characters, so character 5 uses the same key as character 0.
         decodeArray1[index1] = (char) (inputChar ^ inputByte);
         index1 += 1;
      }

      index1 = decodeLen1;
      String decodedString1 = (new String(decodeArray1)).intern();

      // Slot 0: name of the system property read for the default line separator.
      decoded[0] = decodedString1;

      char[] decodeArray2 = "".toCharArray();
      int decodeLen2 = decodeArray2.length;

      int index2 = 0;
      while (decodeLen2 > index2) {
         char inputChar = decodeArray2[index2];
         byte inputByte;
         switch (index2 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray2[index2] = (char) (inputChar ^ inputByte);
         index2 += 1;
      }
      index2 = decodeLen2;
      String decodedString2 = (new String(decodeArray2)).intern();

      // Slot 1: text appended after the line separator in theEnd.
      decoded[1] = decodedString2;

      // Decode third string
      char[] decodeArray3 = "".toCharArray();
      int decodeLen3 = decodeArray3.length;
      int index3 = 0;
      while (decodeLen3 > index3) {
         char inputChar = decodeArray3[index3];
         byte inputByte;
         switch (index3 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray3[index3] = (char) (inputChar ^ inputByte);
         index3 += 1;
      }
      index3 = decodeLen3;
      String decodedString3 = (new String(decodeArray3)).intern();
      // Slot 2: appended after each IN parameter name.
      decoded[2] = decodedString3;
      char[] decodeArray4 = "".toCharArray();
      int decodeLen4 = decodeArray4.length;
      int index4 = 0;
      while (decodeLen4 > index4) {
         char inputChar = decodeArray4[index4];
          byte inputByte;
         switch (index4 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray4[index4] = (char) (inputChar ^ inputByte);
         index4 += 1;
      }
      index4 = decodeLen4;
      String decodedString4 = (new String(decodeArray4)).intern();
      // Slot 3: placed directly before the operation name.
      decoded[3] = decodedString4;
      char[] decodeArray5 = "".toCharArray();
      int decodeLen5 = decodeArray5.length;
      int index5 = 0;

      while (decodeLen5 > index5) {
         char inputChar = decodeArray5[index5];
              byte inputByte;
         switch (index5 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray5[index5] = (char) (inputChar ^ inputByte);
         index5 += 1;
      }
      index5 = decodeLen5;
      String decodedString5 = (new String(decodeArray5)).intern();

      // Slot 4: return type name that suppresses the strArr[7] prefix in mode 0 and triggers name
      // trimming in other modes.
      decoded[4] = decodedString5;
      char[] decodeArray6 = "".toCharArray();
      int decodeLen6 = decodeArray6.length;
      int index6 = 0;
      while (decodeLen6 > index6) {
         char inputChar = decodeArray6[index6];
         byte inputByte;
         switch (index6 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray6[index6] = (char) (inputChar ^ inputByte);
         index6 += 1;
      }

      index6 = decodeLen6;
      String decodedString6 = (new String(decodeArray6)).intern();

      // Slot 5: second name prefix; matching it still cuts by slot 6's length.
      decoded[5] = decodedString6;
      char[] decodeArray7 = "".toCharArray();
      int decodeLen7 = decodeArray7.length;
      int index7 = 0;
      while (decodeLen7 > index7) {
         char inputChar = decodeArray7[index7];
         byte inputByte;
         switch (index7 % 5) {
            case 0:
             inputByte = 114;
             break;
            case 1:
             inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray7[index7] = (char) (inputChar ^ inputByte);
         index7 += 1;
      }

      index7 = decodeLen7;
      String decodedString7 = (new String(decodeArray7)).intern();

      // Slot 6: name prefix whose length sets how many characters are cut.
      decoded[6] = decodedString7;
      char[] decodeArray8 = "".toCharArray();
      int decodeLen8 = decodeArray8.length;
      int index8 = 0;
          while (decodeLen8 > index8) {
         char inputChar = decodeArray8[index8];
         byte inputByte;
         switch (index8 % 5) {
            case 0:
               inputByte = 114;
               break;
            case 1:
               inputByte = 29;
               break;
            case 2:
               inputByte = 20;
               break;
            case 3:
               inputByte = 3;
               break;
            default:
               inputByte = 64;
               break;
         }
         decodeArray8[index8] = (char) (inputChar ^ inputByte);
         index8 += 1;
      }

      index8 = decodeLen8;
      String decodedString8 = (new String(decodeArray8)).intern();

   // Slot 7: prefix used in mode 0 for operations with a non-null return type not named strArr[4].
   decoded[7] = decodedString8;
   // Assigned only after all eight slots are filled, so instance code never sees a partly filled
   // array.
   strArr = decoded;
}
}
