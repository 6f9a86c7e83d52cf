/*
 * Holds a frame's bulbs in an array of fixed size cnt; blbf fills slot p with a new sbulb built
 * from b and c.
 */
import java.io.Serializable;

class frames implements Serializable{
	sbulb blb[];
	int cnt;

   frames(int cnt){
      this.cnt=cnt;
      blb=new sbulb[cnt];
    }

   public void blbf(int p,int b,int c){
        blb[p]=new sbulb(b,c);
    }
}
