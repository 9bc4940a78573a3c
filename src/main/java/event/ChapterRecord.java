/*
 * Holds a chapter id and name, fixed at construction.
 */
package event;

public class ChapterRecord {
    private Long chapterId;
    private String chapterName;

    public ChapterRecord(Long chapterId, String chapterName) {
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }
}
