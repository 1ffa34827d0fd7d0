// Stand-in for LitePal's base class of stored entities (see org.litepal.LitePal in stubs/).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.save(this);
    }
}
