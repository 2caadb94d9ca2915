package com.demo.photopicker.util;

import java.util.Random;

public class RandomUtil {
   public static int getRandom(int start,int end){
     Random random =new Random();
     // end must not be less than start. For example, start 1 and end 3 gives a value from 1 to 3.
     return  random.nextInt(end-start+1)+start;
    }
}
