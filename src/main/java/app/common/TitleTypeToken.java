/*
 * Subclasses Gson's TypeToken to fix the generic List<TypesBean> type, which
 * AppConfig.getTitleTypes passes to fromJson.
 */
package app.common;

import com.google.gson.reflect.TypeToken;
import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;

import java.util.List;

public final class TitleTypeToken extends TypeToken<List<ArticleTypeTitleResponse.TypesBean>> {}
