import java.applet.Applet;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
* This class handles the creation of all objects in the applet and loads images
*/


public class array extends Applet{
  theframe mainwin;
  ImageIcon ibulbs[];
  protected URL baseURL,helpURL;

/**
* Initilizes objects of theframe
*/
  public void init(){
    new theframe(this);
    get_help_file();
  }
/**
* Loads all images passed as array of images
* @param num_of_img   The number of images needed to be loaded
* @param frm_name     Name prefix of the image files
* @return The set of images array
*/

  public ImageIcon[] getim(int num_of_img, String frm_name){
    ImageIcon ibulbs[] = new ImageIcon[num_of_img];
    for(int pic=0;pic<num_of_img;pic++){
      // Files are numbered from 1: frm_name "b" with 3 images loads b1.gif to b3.gif from images/.
      Image im = getImageFromJAR("images/"+frm_name+(pic+1)+".gif"); 
      ibulbs[pic] = new ImageIcon(im);
    }   
    return ibulbs;      
  } 
/**
* Loads one image 
 *@param num_of_img      The number of times the image is loaded
*@param frm_name         Name of the image file
*@return                   The image loaded
*/
  public ImageIcon getim2(int num_of_img,String frm_name){
    ImageIcon temp = new ImageIcon();
    // The same file is loaded on each pass and only the last is kept. With 0 passes an empty icon
    // is returned.
    for(int pic=0;pic<num_of_img;pic++){
      Image im = getImageFromJAR("images/"+frm_name+".gif"); 
      temp = new ImageIcon(im);
    }
    return temp;      
  }
  /**
  * Gets image from Jar(loads the image from inside the jar file)
  * @param filename  Path of the image resource
  * @return           The image loaded
  */
  protected Image getImageFromJAR(String filename){
    InputStream is = null;
    Image img = null;
    Toolkit tk = Toolkit.getDefaultToolkit();
    is = getClass().getResourceAsStream(filename);
    try{
      // The stream is read to its end, however many reads that takes.
      byte buf[] = is.readAllBytes();
      img = tk.createImage(buf);
    }catch(Exception e){
      System.out.println(e+" getting resource "+filename);
      return null;
    }finally{
      try{ if(is != null) is.close(); }catch(IOException e){}
    }
    return img;
  }

  /**
  *Builds a URL relative to a base URL.
  *@param base  The base URL.
  *@param name  The relative location.
  */

  protected URL getURL(URL base, String name){
    URL url = null;
    try{
      url = new URL(base, name);
    }catch (MalformedURLException e){
      System.out.println("Couldn't create image: " +
      "badly specified URL");
      return null;
    }
    return url;
  }
  /**
  *Sets the help file URL to "help.html" relative to the code base
  */
  protected void get_help_file(){
    baseURL = null;
    baseURL = getCodeBase();
    try{
      // If this fails, helpURL keeps its previous value.
      helpURL = new URL(baseURL,"help.html");
    }catch (MalformedURLException e){
      System.out.println("couldn't find help");
    }
  }
  /**
  * Uses the helpURL and from that does the setPage to display the help contents
  */
  protected void get_help(){
    JEditorPane jep = new JEditorPane();
    jep.setEditable(false);
    try{
      jep.setPage(helpURL);
    } catch(IOException ex){
      System.err.println("file not valid: "+helpURL);
    }
    // Each call opens a new window.
    JFrame frame = new JFrame();
    frame.setContentPane(new JScrollPane(jep));
    frame.setSize(450,440);
    frame.setVisible(true);
  }

}
