/*
 * Supplies Alibaba Cloud OSS with temporary STS credentials, keeping one provider per type value
 * in a shared static list. getInstance returns the cached provider for a type, or creates and
 * caches one. The OSS SDK calls getFederationToken when it needs credentials, and this provider
 * then fetches them synchronously for its type.
 */
package com.evbedor.baby.http.ali;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.evbedor.baby.entity.STSEntity;
import com.evbedor.baby.http.RetrofitMethods;

import java.util.ArrayList;

/**
 * 阿里云OSS上传认证
 */
public class OSSProvider extends OSSFederationCredentialProvider {
    /**
     * Created lazily by getInstance, searched linearly, and entries are never removed.
     */
    public static ArrayList<OSSProvider> list;
    private int type;

    public static OSSProvider getInstance(int type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            for (OSSProvider provider : list) {
                if (provider.type == type) {
                    return provider;
                }
            }
        }
        OSSProvider provider = new OSSProvider(type);
        list.add(provider);
        return provider;
    }

    private OSSProvider(int type) {
        this.type = type;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            // Synchronous request for STS credentials scoped by this provider's type.
            STSEntity entity = RetrofitMethods.getInstance().getStsTokenASync(type);
            // Stays null when no entity comes back, so the SDK receives null rather than an
            // exception.
            OSSFederationToken federationToken = null;
            if (entity != null) {
                federationToken = new OSSFederationToken(entity.AccessKeyId, entity.AccessKeySecret,
                        entity.SecurityToken, entity.Expiration);
            }
            return federationToken;
        } catch (Exception e) {
            // Any failure, including network errors, reaches the SDK as a ClientException.
            throw new ClientException(e);
        }
    }
}
