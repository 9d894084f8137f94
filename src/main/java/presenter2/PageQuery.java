/*
 * Carries a search keyword with paging values. refresh starts false, and the one-argument
 * constructor uses page 1 with page size 10.
 */
package presenter2;

public class PageQuery {
    public boolean refresh;
    public String keyword;
    public int page;
    public int pageSize;
    
    public PageQuery(final String keyword) {
        this.page = 1;
        this.pageSize = 10;
        this.keyword = keyword;
    }
    
    public PageQuery(final String keyword, final int page, final int pageSize) {
        this.page = 1;
        this.pageSize = 10;
        this.keyword = keyword;
        // The caller's page and pageSize replace the defaults set just above.
        this.pageSize = pageSize;
        this.page = page;
    }
}
