/*
 * Orders files by their last path component only, using String's case-sensitive character-value
 * comparison.
 */
package br.com.daltevel.comparator;

import java.io.File;
import java.util.Comparator;

public class FileNameComparator implements Comparator<File>
{

    @Override
    public int compare(File o1, File o2)
    {
        Comparable name1 = o1.getName();
        Comparable name2 = o2.getName();
        return name1.compareTo(name2);
    }

}
