/*
 * Holds one bulb entry: a position and a colour.
 */
import java.io.Serializable;

class sbulb implements Serializable {
  int pos;
  int col;
 
  sbulb(int p,int c)
   {
    pos = p;
    col = c;
   }  
}
