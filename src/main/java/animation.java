import java.io.Serializable;

/**
* This class holds the details of one array of frames 
*/
class animation implements Serializable{
  frames[] frms;
  int cnt,bg;
  String kind;

  animation(int cnt, int bg){
    this.cnt = cnt;
    this.bg = bg;
    // Slots stay null until frmsf fills them, and num must be below cnt.
    frms = new frames[cnt]; 

  }  

  public void frmsf(int num,int bulb_num){
    frms[num] = new frames(bulb_num);
  }

}
