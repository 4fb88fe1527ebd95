/*
 * Defines a tree of plain data holders for one scored writing result, each of which can be
 * flattened into an Android Parcel and rebuilt from it, so the whole result can be passed between
 * components. The top-level entity carries four name strings and five sections: original text,
 * overall score, text features, highlights and corrections. Each section nests further beans, down
 * to two shared leaf types, InfoBean and DetailsBean. Writing recurses from the root: each
 * writeToParcel writes its own fields and hands nested beans to the Parcel, which calls their
 * writeToParcel in turn. Reading takes the same path through each CREATOR and protected Parcel
 * constructor, which must consume fields in exactly the order they were written.
 */
package com.evbedor.baby.yuwen.position.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the result tree. All fields are public and mutable, and the no-arg constructor leaves
 * every one of them null until a caller fills it in.
 */
public class CnCompositionResultEntity implements Parcelable {

    /**
     * The four name strings open the flattened form and are read back first. Any of them may be
     * null, which writeString and readString carry through unchanged.
     */
    public String theme_name;
    public String organization_name;
    public String content_name;
    public String expression_name;
    /**
     * Each of the five section fields below may be null. writeParcelable then writes a null marker
     * and readParcelable returns null, so code reading a rebuilt entity must still check each
     * section.
     */
    public OriginalEssayInfoBean original_essay_info;
    public OverallResultBean overall_result;
    public FeaturesResultBean features_result;
    public WritingHighlightBean writing_highlight;
    public GecResultBean gec_result;


    /**
     * Leaves every field null, so an entity written straight after construction stores four null
     * strings and five null markers.
     */
    public CnCompositionResultEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content the Parcelable
     * contract asks to flag. Every nested bean returns 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire layout: strings first, then the five sections in field order. The protected
     * constructor must read in this same order, because a Parcel stores values back to back with
     * no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.theme_name);
        dest.writeString(this.organization_name);
        dest.writeString(this.content_name);
        dest.writeString(this.expression_name);
        // writeParcelable stores the bean's class name ahead of its fields, then calls that bean's
        // own writeToParcel and passes flags down. This is where the write recurses into the
        // nested sections.
        dest.writeParcelable(this.original_essay_info, flags);
        dest.writeParcelable(this.overall_result, flags);
        dest.writeParcelable(this.features_result, flags);
        dest.writeParcelable(this.writing_highlight, flags);
        dest.writeParcelable(this.gec_result, flags);
    }

    /**
     * Rebuilds an entity from data written by writeToParcel and is reached through CREATOR. Moving
     * any line here without moving the matching write shifts every later read; for example,
     * organization_name would receive the value stored for theme_name.
     */
    protected CnCompositionResultEntity(Parcel in) {
        this.theme_name = in.readString();
        this.organization_name = in.readString();
        this.content_name = in.readString();
        this.expression_name = in.readString();
        // The class loader resolves the class name that writeParcelable stored, and the nested
        // class then rebuilds itself through its own CREATOR. A null section comes back as null.
        this.original_essay_info = in.readParcelable(OriginalEssayInfoBean.class.getClassLoader());
        this.overall_result = in.readParcelable(OverallResultBean.class.getClassLoader());
        this.features_result = in.readParcelable(FeaturesResultBean.class.getClassLoader());
        this.writing_highlight = in.readParcelable(WritingHighlightBean.class.getClassLoader());
        this.gec_result = in.readParcelable(GecResultBean.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. When a parent bean
     * calls readParcelable, the Parcel finds this field through the stored class name and uses it
     * to build an instance.
     */
    public static final Parcelable.Creator<CnCompositionResultEntity> CREATOR = new Parcelable.Creator<CnCompositionResultEntity>() {
        @Override
        public CnCompositionResultEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the read order is kept in one place.
            return new CnCompositionResultEntity(source);
        }

        @Override
        public CnCompositionResultEntity[] newArray(int size) {
            // Only allocates an array of the requested size with null slots; no elements are read
            // here.
            return new CnCompositionResultEntity[size];
        }
    };

    /**
     * Holds the source text twice over: a list of paragraph strings, and a list of per-sentence
     * records that each carry their own annotation lists.
     */
    public static class OriginalEssayInfoBean implements Parcelable {
        public ArrayList<String> original_paragraph_list;
        public ArrayList<OriginalSentenceListBean> original_sentence_list;

        public OriginalEssayInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeStringList writes a count and then each string, or a count of -1 for a null
            // list. createStringArrayList in the constructor turns -1 back into null.
            dest.writeStringList(this.original_paragraph_list);
            // Unlike writeTypedList, writeList tags every element with its value type and, for
            // Parcelable elements, with the element's class name. The reading side therefore needs
            // a class loader to rebuild each OriginalSentenceListBean.
            dest.writeList(this.original_sentence_list);
        }

        /**
         * Reads paragraphs before sentences, matching the order in writeToParcel.
         */
        protected OriginalEssayInfoBean(Parcel in) {
            this.original_paragraph_list = in.createStringArrayList();
            // readList only appends into an existing list, so the list is created first. When a
            // null list was written, its -1 count reads no elements and the field ends up as an
            // empty list rather than null.
            this.original_sentence_list = new ArrayList<OriginalSentenceListBean>();
            in.readList(this.original_sentence_list, OriginalSentenceListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<OriginalEssayInfoBean> CREATOR = new Parcelable.Creator<OriginalEssayInfoBean>() {
            @Override
            public OriginalEssayInfoBean createFromParcel(Parcel source) {
                return new OriginalEssayInfoBean(source);
            }

            @Override
            public OriginalEssayInfoBean[] newArray(int size) {
                return new OriginalEssayInfoBean[size];
            }
        };

        /**
         * One sentence of the original text, with its position ids and the annotation lists
         * attached to it. The DetailsBean lists are flattened as typed lists, so no class name is
         * stored per element.
         */
        public static class OriginalSentenceListBean implements Parcelable {
            /**
             * These four ints are written first and in this order. They are plain values with no
             * checks here, so any range rules come from whoever fills them.
             */
            public int correctIndex;
            public int errorIndex;
            public int paragraph_id;
            public int sentence_id;
            public String original_text;
            public ArrayList<DetailsBean> idiomBeans;
            public ArrayList<DetailsBean> quotes;
            public ArrayList<String> highLights;
            public ArrayList<DetailsBean> mistakeBeans;
            public ArrayList<String> mistakes;

            /**
             * Starts all five lists empty, so code building a sentence can add to them directly.
             * The Parcel constructor below does not call this one, so a rebuilt instance may hold
             * null lists if null was written.
             */
            public OriginalSentenceListBean() {
                idiomBeans = new ArrayList<DetailsBean>();
                quotes = new ArrayList<DetailsBean>();
                highLights = new ArrayList<String>();

                mistakeBeans = new ArrayList<DetailsBean>();
                mistakes = new ArrayList<String>();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Ints first, then the text, then the five lists. Each read in the constructor
                // lines up one to one with a write here.
                dest.writeInt(this.correctIndex);
                dest.writeInt(this.errorIndex);
                dest.writeInt(this.paragraph_id);
                dest.writeInt(this.sentence_id);
                dest.writeString(this.original_text);
                // writeTypedList writes the element count and then each DetailsBean with a
                // presence flag and its own fields, relying on the reader to supply
                // DetailsBean.CREATOR. A null list is written as count -1.
                dest.writeTypedList(this.idiomBeans);
                dest.writeTypedList(this.quotes);
                // String lists sit between the typed lists, so their positions must match the
                // constructor exactly. The sequence is typed, typed, string, typed, string.
                dest.writeStringList(this.highLights);
                dest.writeTypedList(this.mistakeBeans);
                dest.writeStringList(this.mistakes);
            }

            /**
             * Reads the four ints back into the same fields they came from. For example,
             * sentence_id 4 in paragraph_id 1 is stored as the fourth and third ints, and is read
             * from those same slots.
             */
            protected OriginalSentenceListBean(Parcel in) {
                this.correctIndex = in.readInt();
                this.errorIndex = in.readInt();
                this.paragraph_id = in.readInt();
                this.sentence_id = in.readInt();
                this.original_text = in.readString();
                // createTypedArrayList returns null for a list written as null, and otherwise a
                // new list built through DetailsBean.CREATOR. It must be given the creator of the
                // same type that wrote the elements.
                this.idiomBeans = in.createTypedArrayList(DetailsBean.CREATOR);
                this.quotes = in.createTypedArrayList(DetailsBean.CREATOR);
                this.highLights = in.createStringArrayList();
                this.mistakeBeans = in.createTypedArrayList(DetailsBean.CREATOR);
                this.mistakes = in.createStringArrayList();
            }

            public static final Parcelable.Creator<OriginalSentenceListBean> CREATOR = new Parcelable.Creator<OriginalSentenceListBean>() {
                @Override
                public OriginalSentenceListBean createFromParcel(Parcel source) {
                    return new OriginalSentenceListBean(source);
                }

                @Override
                public OriginalSentenceListBean[] newArray(int size) {
                    return new OriginalSentenceListBean[size];
                }
            };
        }
    }


    /**
     * Holds the overall score and texts plus a per-category breakdown. total_score is a plain int,
     * so a score that was never set reads back as 0 rather than as missing.
     */
    public static class OverallResultBean implements Parcelable {
        public int total_score;
        public String total_comment;
        public String total_suggestion;
        public CategoryScoreBean category_score;

        public OverallResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total_score);
            dest.writeString(this.total_comment);
            dest.writeString(this.total_suggestion);
            // Written last, after the int and the two strings, so the constructor reads it last.
            dest.writeParcelable(this.category_score, flags);
        }

        /**
         * Mirrors writeToParcel: one int, two strings, then the nested category breakdown, which
         * may come back null.
         */
        protected OverallResultBean(Parcel in) {
            this.total_score = in.readInt();
            this.total_comment = in.readString();
            this.total_suggestion = in.readString();
            this.category_score = in.readParcelable(CategoryScoreBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<OverallResultBean> CREATOR = new Parcelable.Creator<OverallResultBean>() {
            @Override
            public OverallResultBean createFromParcel(Parcel source) {
                return new OverallResultBean(source);
            }

            @Override
            public OverallResultBean[] newArray(int size) {
                return new OverallResultBean[size];
            }
        };

        /**
         * Groups four category results. ThemeBean, OrganizationBean, ContentBean and
         * ExpressionBean share the same int-then-string layout but are separate classes. The class
         * name stored by writeParcelable decides which type each field gets back.
         */
        public static class CategoryScoreBean  implements Parcelable {
            public ThemeBean theme;
            public OrganizationBean organization;
            public ContentBean content;
            public ExpressionBean expression;

            public CategoryScoreBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The category order theme, organization, content, expression is part of the wire
                // layout. The constructor reads the four back in the same sequence.
                dest.writeParcelable(this.theme, flags);
                dest.writeParcelable(this.organization, flags);
                dest.writeParcelable(this.content, flags);
                dest.writeParcelable(this.expression, flags);
            }

            protected CategoryScoreBean(Parcel in) {
                // Each readParcelable here consumes one complete category written above, including
                // its stored class name. The next call therefore starts exactly at the following
                // category.
                this.theme = in.readParcelable(ThemeBean.class.getClassLoader());
                this.organization = in.readParcelable(OrganizationBean.class.getClassLoader());
                this.content = in.readParcelable(ContentBean.class.getClassLoader());
                this.expression = in.readParcelable(ExpressionBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<CategoryScoreBean> CREATOR = new Parcelable.Creator<CategoryScoreBean>() {
                @Override
                public CategoryScoreBean createFromParcel(Parcel source) {
                    return new CategoryScoreBean(source);
                }

                @Override
                public CategoryScoreBean[] newArray(int size) {
                    return new CategoryScoreBean[size];
                }
            };

            /**
             * One category result: a score and a comment, written int first and then string.
             */
            public static class ThemeBean  implements Parcelable {
                public int score;
                public String comment;

                public ThemeBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The int comes before the string. Reversing only one side would make the
                    // reader take the string's stored length as the score and misread everything
                    // after it.
                    dest.writeInt(this.score);
                    dest.writeString(this.comment);
                }

                protected ThemeBean(Parcel in) {
                    this.score = in.readInt();
                    this.comment = in.readString();
                }

                public static final Parcelable.Creator<ThemeBean> CREATOR = new Parcelable.Creator<ThemeBean>() {
                    @Override
                    public ThemeBean createFromParcel(Parcel source) {
                        return new ThemeBean(source);
                    }

                    @Override
                    public ThemeBean[] newArray(int size) {
                        return new ThemeBean[size];
                    }
                };
            }

            /**
             * Same layout as ThemeBean, kept as its own class so the organization slot round-trips
             * to this type.
             */
            public static class OrganizationBean  implements Parcelable {
                public int score;
                public String comment;

                public OrganizationBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.score);
                    dest.writeString(this.comment);
                }

                protected OrganizationBean(Parcel in) {
                    this.score = in.readInt();
                    this.comment = in.readString();
                }

                public static final Parcelable.Creator<OrganizationBean> CREATOR = new Parcelable.Creator<OrganizationBean>() {
                    @Override
                    public OrganizationBean createFromParcel(Parcel source) {
                        return new OrganizationBean(source);
                    }

                    @Override
                    public OrganizationBean[] newArray(int size) {
                        return new OrganizationBean[size];
                    }
                };
            }

            /**
             * The same score-and-comment layout again, for the content slot of CategoryScoreBean.
             */
            public static class ContentBean implements Parcelable {
                public int score;
                public String comment;

                public ContentBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.score);
                    dest.writeString(this.comment);
                }

                protected ContentBean(Parcel in) {
                    this.score = in.readInt();
                    this.comment = in.readString();
                }

                public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
                    @Override
                    public ContentBean createFromParcel(Parcel source) {
                        return new ContentBean(source);
                    }

                    @Override
                    public ContentBean[] newArray(int size) {
                        return new ContentBean[size];
                    }
                };
            }

            /**
             * Last of the four category types; its fields are flattened exactly like the other
             * three.
             */
            public static class ExpressionBean implements Parcelable {
                public int score;
                public String comment;

                public ExpressionBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.score);
                    dest.writeString(this.comment);
                }

                protected ExpressionBean(Parcel in) {
                    this.score = in.readInt();
                    this.comment = in.readString();
                }

                public static final Parcelable.Creator<ExpressionBean> CREATOR = new Parcelable.Creator<ExpressionBean>() {
                    @Override
                    public ExpressionBean createFromParcel(Parcel source) {
                        return new ExpressionBean(source);
                    }

                    @Override
                    public ExpressionBean[] newArray(int size) {
                        return new ExpressionBean[size];
                    }
                };
            }
        }
    }

    /**
     * Counts taken from the text plus a nested breakdown by word kind. All plain ints default to 0
     * when not set.
     */
    public static class FeaturesResultBean  implements Parcelable {
        public int total_char_num;
        public int total_term_num;
        public TermTypeBean term_type;
        public int total_sentence_num;
        public int text_length_type;

        public FeaturesResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total_char_num);
            dest.writeInt(this.total_term_num);
            // The nested term_type sits between the int fields, so the constructor must read two
            // ints, then the parcelable, then two more ints. Moving it to the end on one side only
            // would shift total_sentence_num and text_length_type.
            dest.writeParcelable(this.term_type, flags);
            dest.writeInt(this.total_sentence_num);
            dest.writeInt(this.text_length_type);
        }

        protected FeaturesResultBean(Parcel in) {
            this.total_char_num = in.readInt();
            this.total_term_num = in.readInt();
            // Null if term_type was null when written. The two ints after it still line up,
            // because a null section is written as a single marker that readParcelable consumes.
            this.term_type = in.readParcelable(TermTypeBean.class.getClassLoader());
            this.total_sentence_num = in.readInt();
            this.text_length_type = in.readInt();
        }

        public static final Parcelable.Creator<FeaturesResultBean> CREATOR = new Parcelable.Creator<FeaturesResultBean>() {
            @Override
            public FeaturesResultBean createFromParcel(Parcel source) {
                return new FeaturesResultBean(source);
            }

            @Override
            public FeaturesResultBean[] newArray(int size) {
                return new FeaturesResultBean[size];
            }
        };

        /**
         * Five counts written and read in field order. For example, noun_num 5, verb_num 3,
         * adj_num 2, adv_num 1 and conjunction_num 0 go out as 5, 3, 2, 1, 0, and they return to
         * the same fields only because the reads follow that sequence.
         */
        public static class TermTypeBean  implements Parcelable {
            public int noun_num;
            public int verb_num;
            public int adj_num;
            public int adv_num;
            public int conjunction_num;

            public TermTypeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.noun_num);
                dest.writeInt(this.verb_num);
                dest.writeInt(this.adj_num);
                dest.writeInt(this.adv_num);
                dest.writeInt(this.conjunction_num);
            }

            protected TermTypeBean(Parcel in) {
                this.noun_num = in.readInt();
                this.verb_num = in.readInt();
                this.adj_num = in.readInt();
                this.adv_num = in.readInt();
                this.conjunction_num = in.readInt();
            }

            public static final Parcelable.Creator<TermTypeBean> CREATOR = new Parcelable.Creator<TermTypeBean>() {
                @Override
                public TermTypeBean createFromParcel(Parcel source) {
                    return new TermTypeBean(source);
                }

                @Override
                public TermTypeBean[] newArray(int size) {
                    return new TermTypeBean[size];
                }
            };
        }
    }

    /**
     * Groups five highlight categories. IdiomBean, AllegoricalBean and QuoteBean each hold a count
     * with a list of InfoBean entries. RhetoricalBean and DescriptionBean each hold a count with
     * one object of sub-lists.
     */
    public static class WritingHighlightBean  implements Parcelable {
        public IdiomBean idiom;
        public AllegoricalBean allegorical;
        public QuoteBean quote;
        public RhetoricalBean rhetorical;
        public DescriptionBean description;

        public WritingHighlightBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order idiom, allegorical, quote, rhetorical, description defines the
            // layout. Each field may be null and is rebuilt as null.
            dest.writeParcelable(this.idiom, flags);
            dest.writeParcelable(this.allegorical, flags);
            dest.writeParcelable(this.quote, flags);
            dest.writeParcelable(this.rhetorical, flags);
            dest.writeParcelable(this.description, flags);
        }

        /**
         * Reads the five categories back in write order, each resolved by its own class loader.
         */
        protected WritingHighlightBean(Parcel in) {
            this.idiom = in.readParcelable(IdiomBean.class.getClassLoader());
            this.allegorical = in.readParcelable(AllegoricalBean.class.getClassLoader());
            this.quote = in.readParcelable(QuoteBean.class.getClassLoader());
            this.rhetorical = in.readParcelable(RhetoricalBean.class.getClassLoader());
            this.description = in.readParcelable(DescriptionBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<WritingHighlightBean> CREATOR = new Parcelable.Creator<WritingHighlightBean>() {
            @Override
            public WritingHighlightBean createFromParcel(Parcel source) {
                return new WritingHighlightBean(source);
            }

            @Override
            public WritingHighlightBean[] newArray(int size) {
                return new WritingHighlightBean[size];
            }
        };

        /**
         * A count plus a list of per-sentence entries. Nothing here ties num to info.size(); both
         * are stored as given, so a caller that needs them equal must keep them equal.
         */
        public static class IdiomBean implements Parcelable {
            public int num;
            public List<InfoBean> info;

            public IdiomBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.num);
                // Each InfoBean element is written with its class name, which is why the
                // constructor passes InfoBean's class loader to readList.
                dest.writeList(this.info);
            }

            protected IdiomBean(Parcel in) {
                this.num = in.readInt();
                // A null info written above reads back as this empty list, so a rebuilt IdiomBean
                // has a non-null info even when the sender had none.
                this.info = new ArrayList<InfoBean>();
                in.readList(this.info, InfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<IdiomBean> CREATOR = new Parcelable.Creator<IdiomBean>() {
                @Override
                public IdiomBean createFromParcel(Parcel source) {
                    return new IdiomBean(source);
                }

                @Override
                public IdiomBean[] newArray(int size) {
                    return new IdiomBean[size];
                }
            };
        }

        /**
         * Same count-plus-InfoBean-list layout and read rules as IdiomBean.
         */
        public static class AllegoricalBean  implements Parcelable {
            public int num;
            public List<InfoBean> info;

            public AllegoricalBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.num);
                dest.writeList(this.info);
            }

            protected AllegoricalBean(Parcel in) {
                this.num = in.readInt();
                this.info = new ArrayList<InfoBean>();
                in.readList(this.info, InfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<AllegoricalBean> CREATOR = new Parcelable.Creator<AllegoricalBean>() {
                @Override
                public AllegoricalBean createFromParcel(Parcel source) {
                    return new AllegoricalBean(source);
                }

                @Override
                public AllegoricalBean[] newArray(int size) {
                    return new AllegoricalBean[size];
                }
            };
        }

        /**
         * Same layout again; after reading a list that was written as null, info is a fresh empty
         * list, not null.
         */
        public static class QuoteBean  implements Parcelable {
            public int num;
            public List<InfoBean> info;


            public QuoteBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.num);
                dest.writeList(this.info);
            }

            protected QuoteBean(Parcel in) {
                this.num = in.readInt();
                this.info = new ArrayList<InfoBean>();
                in.readList(this.info, InfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<QuoteBean> CREATOR = new Parcelable.Creator<QuoteBean>() {
                @Override
                public QuoteBean createFromParcel(Parcel source) {
                    return new QuoteBean(source);
                }

                @Override
                public QuoteBean[] newArray(int size) {
                    return new QuoteBean[size];
                }
            };
        }

        /**
         * Unlike the idiom and quote sections, info here is a single nested object holding five
         * lists. It is written with writeParcelable, so it may be null after a read.
         */
        public static class RhetoricalBean  implements Parcelable {
            public int num;
            public RhetoricalInfoBean info;

            public RhetoricalBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.num);
                dest.writeParcelable(this.info, flags);
            }

            /**
             * num is read before info, matching writeToParcel; a null info is rebuilt as null.
             */
            protected RhetoricalBean(Parcel in) {
                this.num = in.readInt();
                this.info = in.readParcelable(RhetoricalInfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<RhetoricalBean> CREATOR = new Parcelable.Creator<RhetoricalBean>() {
                @Override
                public RhetoricalBean createFromParcel(Parcel source) {
                    return new RhetoricalBean(source);
                }

                @Override
                public RhetoricalBean[] newArray(int size) {
                    return new RhetoricalBean[size];
                }
            };

            /**
             * Five lists of sentence references, one list per kind. Each element carries only a
             * sentence_id.
             */
            public static class RhetoricalInfoBean  implements Parcelable {
                public List<FanwenBean> fanwen;
                public List<ParallelismBean> parallelism;
                public List<AnalogyBean> analogy;
                public List<PersonificationBean> personification;
                public List<ShewenBean> shewen;

                public RhetoricalInfoBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Lists are written in field order. The constructor below reads them back in
                    // the same order, using each element type's class loader.
                    dest.writeList(this.fanwen);
                    dest.writeList(this.parallelism);
                    dest.writeList(this.analogy);
                    dest.writeList(this.personification);
                    dest.writeList(this.shewen);
                }

                /**
                 * Each list is created empty before readList fills it, so all five are non-null
                 * after a read even if the sender left some of them null.
                 */
                protected RhetoricalInfoBean(Parcel in) {
                    this.fanwen = new ArrayList<FanwenBean>();
                    in.readList(this.fanwen, FanwenBean.class.getClassLoader());
                    this.parallelism = new ArrayList<ParallelismBean>();
                    in.readList(this.parallelism, ParallelismBean.class.getClassLoader());
                    this.analogy = new ArrayList<AnalogyBean>();
                    in.readList(this.analogy, AnalogyBean.class.getClassLoader());
                    this.personification = new ArrayList<PersonificationBean>();
                    in.readList(this.personification, PersonificationBean.class.getClassLoader());
                    this.shewen = new ArrayList<ShewenBean>();
                    in.readList(this.shewen, ShewenBean.class.getClassLoader());
                }

                public static final Parcelable.Creator<RhetoricalInfoBean> CREATOR = new Parcelable.Creator<RhetoricalInfoBean>() {
                    @Override
                    public RhetoricalInfoBean createFromParcel(Parcel source) {
                        return new RhetoricalInfoBean(source);
                    }

                    @Override
                    public RhetoricalInfoBean[] newArray(int size) {
                        return new RhetoricalInfoBean[size];
                    }
                };

                /**
                 * A single sentence id. The unqualified name Creator resolves to
                 * Parcelable.Creator because a class inherits the member types of the interfaces
                 * it implements.
                 */
                public static class FanwenBean implements Parcelable {
                    public int sentence_id;

                    public FanwenBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected FanwenBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Creator<FanwenBean> CREATOR = new Creator<FanwenBean>() {
                        @Override
                        public FanwenBean createFromParcel(Parcel source) {
                            return new FanwenBean(source);
                        }

                        @Override
                        public FanwenBean[] newArray(int size) {
                            return new FanwenBean[size];
                        }
                    };
                }

                /**
                 * Same single-int layout as FanwenBean, kept as a distinct class so its list
                 * elements rebuild as this type.
                 */
                public static class ParallelismBean  implements Parcelable {
                    public int sentence_id;

                    public ParallelismBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected ParallelismBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Creator<ParallelismBean> CREATOR = new Creator<ParallelismBean>() {
                        @Override
                        public ParallelismBean createFromParcel(Parcel source) {
                            return new ParallelismBean(source);
                        }

                        @Override
                        public ParallelismBean[] newArray(int size) {
                            return new ParallelismBean[size];
                        }
                    };
                }

                /**
                 * One int per element. Its class name, stored by writeList, routes the element
                 * back to this class.
                 */
                public static class AnalogyBean  implements Parcelable {
                    public int sentence_id;

                    public AnalogyBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected AnalogyBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Creator<AnalogyBean> CREATOR = new Creator<AnalogyBean>() {
                        @Override
                        public AnalogyBean createFromParcel(Parcel source) {
                            return new AnalogyBean(source);
                        }

                        @Override
                        public AnalogyBean[] newArray(int size) {
                            return new AnalogyBean[size];
                        }
                    };
                }

                /**
                 * Same single sentence_id layout, for the personification list.
                 */
                public static class PersonificationBean  implements Parcelable {
                    public int sentence_id;

                    public PersonificationBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected PersonificationBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Creator<PersonificationBean> CREATOR = new Creator<PersonificationBean>() {
                        @Override
                        public PersonificationBean createFromParcel(Parcel source) {
                            return new PersonificationBean(source);
                        }

                        @Override
                        public PersonificationBean[] newArray(int size) {
                            return new PersonificationBean[size];
                        }
                    };
                }

                /**
                 * Last of the five reference types in RhetoricalInfoBean, flattened as one int
                 * like the others.
                 */
                public static class ShewenBean  implements Parcelable {
                    public int sentence_id;

                    public ShewenBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected ShewenBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Creator<ShewenBean> CREATOR = new Creator<ShewenBean>() {
                        @Override
                        public ShewenBean createFromParcel(Parcel source) {
                            return new ShewenBean(source);
                        }

                        @Override
                        public ShewenBean[] newArray(int size) {
                            return new ShewenBean[size];
                        }
                    };
                }
            }
        }

        /**
         * A count plus one nested object of nine sentence-reference lists. info is flattened with
         * writeParcelable and so can come back null.
         */
        public static class DescriptionBean  implements Parcelable {
            public int num;
            public DescriptionInfoBean info;

            public DescriptionBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.num);
                dest.writeParcelable(this.info, flags);
            }

            protected DescriptionBean(Parcel in) {
                // Same order as writeToParcel: the int count, then the nested lists object.
                this.num = in.readInt();
                this.info = in.readParcelable(DescriptionInfoBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<DescriptionBean> CREATOR = new Parcelable.Creator<DescriptionBean>() {
                @Override
                public DescriptionBean createFromParcel(Parcel source) {
                    return new DescriptionBean(source);
                }

                @Override
                public DescriptionBean[] newArray(int size) {
                    return new DescriptionBean[size];
                }
            };

            /**
             * Nine lists of sentence references, one per kind. Every element type holds just a
             * sentence_id and is flattened as one int.
             */
            public static class DescriptionInfoBean   implements Parcelable {
                public List<TasteBean> taste;
                public List<PsychologyBean> psychology;
                public List<SmellBean> smell;
                public List<AppearanceBean> appearance;
                public List<EnviromentBean> enviroment;
                public List<ShentaiBean> shentai;
                public List<LanguageBean> language;
                public List<HearingBean> hearing;
                public List<ActionBean> action;

                public DescriptionInfoBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeList tags each element with its class name, so the element classes
                    // named in the constructor must stay loadable through the class loaders passed
                    // there.
                    dest.writeList(this.taste);
                    dest.writeList(this.psychology);
                    dest.writeList(this.smell);
                    dest.writeList(this.appearance);
                    dest.writeList(this.enviroment);
                    dest.writeList(this.shentai);
                    dest.writeList(this.language);
                    dest.writeList(this.hearing);
                    dest.writeList(this.action);
                }

                /**
                 * Reads the nine lists in write order. Each starts empty, so a list that was null
                 * on the writing side becomes an empty list here.
                 */
                protected DescriptionInfoBean(Parcel in) {
                    this.taste = new ArrayList<TasteBean>();
                    in.readList(this.taste, TasteBean.class.getClassLoader());
                    this.psychology = new ArrayList<PsychologyBean>();
                    in.readList(this.psychology, PsychologyBean.class.getClassLoader());
                    this.smell = new ArrayList<SmellBean>();
                    in.readList(this.smell, SmellBean.class.getClassLoader());
                    this.appearance = new ArrayList<AppearanceBean>();
                    in.readList(this.appearance, AppearanceBean.class.getClassLoader());
                    this.enviroment = new ArrayList<EnviromentBean>();
                    in.readList(this.enviroment, EnviromentBean.class.getClassLoader());
                    this.shentai = new ArrayList<ShentaiBean>();
                    in.readList(this.shentai, ShentaiBean.class.getClassLoader());
                    this.language = new ArrayList<LanguageBean>();
                    in.readList(this.language, LanguageBean.class.getClassLoader());
                    this.hearing = new ArrayList<HearingBean>();
                    in.readList(this.hearing, HearingBean.class.getClassLoader());
                    this.action = new ArrayList<ActionBean>();
                    in.readList(this.action, ActionBean.class.getClassLoader());
                }

                public static final Parcelable.Creator<DescriptionInfoBean> CREATOR = new Parcelable.Creator<DescriptionInfoBean>() {
                    @Override
                    public DescriptionInfoBean createFromParcel(Parcel source) {
                        return new DescriptionInfoBean(source);
                    }

                    @Override
                    public DescriptionInfoBean[] newArray(int size) {
                        return new DescriptionInfoBean[size];
                    }
                };

                /**
                 * One sentence reference; written and read as a single int.
                 */
                public static class TasteBean  implements Parcelable {
                    public int sentence_id;

                    public TasteBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected TasteBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<TasteBean> CREATOR = new Parcelable.Creator<TasteBean>() {
                        @Override
                        public TasteBean createFromParcel(Parcel source) {
                            return new TasteBean(source);
                        }

                        @Override
                        public TasteBean[] newArray(int size) {
                            return new TasteBean[size];
                        }
                    };
                }

                /**
                 * Same single-int layout as TasteBean, for the psychology list.
                 */
                public static class PsychologyBean   implements Parcelable {
                    public int sentence_id;

                    public PsychologyBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected PsychologyBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<PsychologyBean> CREATOR = new Parcelable.Creator<PsychologyBean>() {
                        @Override
                        public PsychologyBean createFromParcel(Parcel source) {
                            return new PsychologyBean(source);
                        }

                        @Override
                        public PsychologyBean[] newArray(int size) {
                            return new PsychologyBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the smell list.
                 */
                public static class SmellBean   implements Parcelable {
                    public int sentence_id;

                    public SmellBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected SmellBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<SmellBean> CREATOR = new Parcelable.Creator<SmellBean>() {
                        @Override
                        public SmellBean createFromParcel(Parcel source) {
                            return new SmellBean(source);
                        }

                        @Override
                        public SmellBean[] newArray(int size) {
                            return new SmellBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the appearance list.
                 */
                public static class AppearanceBean   implements Parcelable {
                    public int sentence_id;

                    public AppearanceBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected AppearanceBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<AppearanceBean> CREATOR = new Parcelable.Creator<AppearanceBean>() {
                        @Override
                        public AppearanceBean createFromParcel(Parcel source) {
                            return new AppearanceBean(source);
                        }

                        @Override
                        public AppearanceBean[] newArray(int size) {
                            return new AppearanceBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the enviroment list, spelled as the field name spells
                 * it.
                 */
                public static class EnviromentBean   implements Parcelable {
                    public int sentence_id;

                    public EnviromentBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected EnviromentBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<EnviromentBean> CREATOR = new Parcelable.Creator<EnviromentBean>() {
                        @Override
                        public EnviromentBean createFromParcel(Parcel source) {
                            return new EnviromentBean(source);
                        }

                        @Override
                        public EnviromentBean[] newArray(int size) {
                            return new EnviromentBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the shentai list.
                 */
                public static class ShentaiBean implements Parcelable {
                    public int sentence_id;

                    public ShentaiBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected ShentaiBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<ShentaiBean> CREATOR = new Parcelable.Creator<ShentaiBean>() {
                        @Override
                        public ShentaiBean createFromParcel(Parcel source) {
                            return new ShentaiBean(source);
                        }

                        @Override
                        public ShentaiBean[] newArray(int size) {
                            return new ShentaiBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the language list.
                 */
                public static class LanguageBean implements Parcelable {
                    public int sentence_id;

                    public LanguageBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected LanguageBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<LanguageBean> CREATOR = new Parcelable.Creator<LanguageBean>() {
                        @Override
                        public LanguageBean createFromParcel(Parcel source) {
                            return new LanguageBean(source);
                        }

                        @Override
                        public LanguageBean[] newArray(int size) {
                            return new LanguageBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the hearing list.
                 */
                public static class HearingBean  implements Parcelable {
                    public int sentence_id;

                    public HearingBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected HearingBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<HearingBean> CREATOR = new Parcelable.Creator<HearingBean>() {
                        @Override
                        public HearingBean createFromParcel(Parcel source) {
                            return new HearingBean(source);
                        }

                        @Override
                        public HearingBean[] newArray(int size) {
                            return new HearingBean[size];
                        }
                    };
                }

                /**
                 * Single sentence_id, for the action list, the last one written by
                 * DescriptionInfoBean.
                 */
                public static class ActionBean   implements Parcelable {
                    public int sentence_id;

                    public ActionBean() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.sentence_id);
                    }

                    protected ActionBean(Parcel in) {
                        this.sentence_id = in.readInt();
                    }

                    public static final Parcelable.Creator<ActionBean> CREATOR = new Parcelable.Creator<ActionBean>() {
                        @Override
                        public ActionBean createFromParcel(Parcel source) {
                            return new ActionBean(source);
                        }

                        @Override
                        public ActionBean[] newArray(int size) {
                            return new ActionBean[size];
                        }
                    };
                }
            }
        }
    }

    /**
     * Holds two correction sections, theme_info and grammar_mistake_info. Each is flattened with
     * writeParcelable and so each may be null after a read.
     */
    public static class GecResultBean  implements Parcelable {
        public ThemeInfoBean theme_info;
        public GrammarMistakeInfoBean grammar_mistake_info;

        public GecResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.theme_info, flags);
            dest.writeParcelable(this.grammar_mistake_info, flags);
        }

        /**
         * Reads theme_info before grammar_mistake_info, the same order in which they were written.
         */
        protected GecResultBean(Parcel in) {
            this.theme_info = in.readParcelable(ThemeInfoBean.class.getClassLoader());
            this.grammar_mistake_info = in.readParcelable(GrammarMistakeInfoBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<GecResultBean> CREATOR = new Parcelable.Creator<GecResultBean>() {
            @Override
            public GecResultBean createFromParcel(Parcel source) {
                return new GecResultBean(source);
            }

            @Override
            public GecResultBean[] newArray(int size) {
                return new GecResultBean[size];
            }
        };

        /**
         * An int theme_type and a list of ThemeWordListBean entries. The int is written before the
         * list and must be read first.
         */
        public static class ThemeInfoBean   implements Parcelable {
            public int theme_type;
            public List<ThemeWordListBean> theme_word_list;

            public ThemeInfoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.theme_type);
                dest.writeList(this.theme_word_list);
            }

            /**
             * The list is created before readList appends to it, so a null list on the writing
             * side reads back empty.
             */
            protected ThemeInfoBean(Parcel in) {
                this.theme_type = in.readInt();
                this.theme_word_list = new ArrayList<ThemeWordListBean>();
                in.readList(this.theme_word_list, ThemeWordListBean.class.getClassLoader());
            }

            public static final Parcelable.Creator<ThemeInfoBean> CREATOR = new Parcelable.Creator<ThemeInfoBean>() {
                @Override
                public ThemeInfoBean createFromParcel(Parcel source) {
                    return new ThemeInfoBean(source);
                }

                @Override
                public ThemeInfoBean[] newArray(int size) {
                    return new ThemeInfoBean[size];
                }
            };

            /**
             * A word with its DetailsBean entries. The list goes through writeList rather than
             * writeTypedList, so each element carries its class name and a null list reads back
             * empty. The typed lists in OriginalSentenceListBean read back as null instead.
             */
            public static class ThemeWordListBean implements Parcelable {
                public String word;
                public List<DetailsBean> info;

                public ThemeWordListBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.word);
                    dest.writeList(this.info);
                }

                /**
                 * The word string is read first, then the detail list through DetailsBean's class
                 * loader.
                 */
                protected ThemeWordListBean(Parcel in) {
                    this.word = in.readString();
                    this.info = new ArrayList<DetailsBean>();
                    in.readList(this.info, DetailsBean.class.getClassLoader());
                }

                public static final Creator<ThemeWordListBean> CREATOR = new Creator<ThemeWordListBean>() {
                    @Override
                    public ThemeWordListBean createFromParcel(Parcel source) {
                        return new ThemeWordListBean(source);
                    }

                    @Override
                    public ThemeWordListBean[] newArray(int size) {
                        return new ThemeWordListBean[size];
                    }
                };
            }
        }

        /**
         * Combines a nested statistics bean, a list of InfoBean entries and a list of plain
         * strings, written and read in that order.
         */
        public static class GrammarMistakeInfoBean implements Parcelable {
            public GrammarMistakeStatisticBean grammar_mistake_statistic;
            public List<InfoBean> info;
            public List<String> correction_result;

            public GrammarMistakeInfoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.grammar_mistake_statistic, flags);
                dest.writeList(this.info);
                // A string list, so unlike info it reads back as null, through
                // createStringArrayList, when it was written as null.
                dest.writeStringList(this.correction_result);
            }

            /**
             * The three reads follow the write order: the nested bean, then the class-tagged list,
             * then the string list.
             */
            protected GrammarMistakeInfoBean(Parcel in) {
                this.grammar_mistake_statistic = in.readParcelable(GrammarMistakeStatisticBean.class.getClassLoader());
                this.info = new ArrayList<InfoBean>();
                in.readList(this.info, InfoBean.class.getClassLoader());
                this.correction_result = in.createStringArrayList();
            }

            public static final Parcelable.Creator<GrammarMistakeInfoBean> CREATOR = new Parcelable.Creator<GrammarMistakeInfoBean>() {
                @Override
                public GrammarMistakeInfoBean createFromParcel(Parcel source) {
                    return new GrammarMistakeInfoBean(source);
                }

                @Override
                public GrammarMistakeInfoBean[] newArray(int size) {
                    return new GrammarMistakeInfoBean[size];
                }
            };

            /**
             * A single int count. Being an int, a value that was never set reads back as 0.
             */
            public static class GrammarMistakeStatisticBean  implements Parcelable {
                public int spell_errors;

                public GrammarMistakeStatisticBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.spell_errors);
                }

                protected GrammarMistakeStatisticBean(Parcel in) {
                    this.spell_errors = in.readInt();
                }

                public static final Parcelable.Creator<GrammarMistakeStatisticBean> CREATOR = new Parcelable.Creator<GrammarMistakeStatisticBean>() {
                    @Override
                    public GrammarMistakeStatisticBean createFromParcel(Parcel source) {
                        return new GrammarMistakeStatisticBean(source);
                    }

                    @Override
                    public GrammarMistakeStatisticBean[] newArray(int size) {
                        return new GrammarMistakeStatisticBean[size];
                    }
                };
            }
        }
    }

    /**
     * Shared entry type used by IdiomBean, AllegoricalBean, QuoteBean and GrammarMistakeInfoBean:
     * a sentence id with its detail spans. Changing its layout changes how all four of those
     * sections are flattened.
     */
    public static class InfoBean  implements Parcelable {
        public int sentence_id;
        /**
         * Flattened with writeList, so each DetailsBean element is stored with its class name and
         * the reader needs DetailsBean's class loader.
         */
        public List<DetailsBean> details;

        public InfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.sentence_id);
            dest.writeList(this.details);
        }

        protected InfoBean(Parcel in) {
            this.sentence_id = in.readInt();
            // Created before readList runs; a list that was null on the writing side reads back as
            // this empty list.
            this.details = new ArrayList<DetailsBean>();
            in.readList(this.details, DetailsBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    /**
     * Leaf type shared by InfoBean, ThemeWordListBean and the typed lists in
     * OriginalSentenceListBean. It reaches the Parcel both as a typed-list element and as a
     * class-tagged writeList element, so its own write and read order serves both paths.
     */
    public static class DetailsBean  implements Parcelable {
        public String content;
        public String corrected;
        public String type;
        public String origin;
        /**
         * end_index is declared, written and read before start_index. Because both are ints,
         * reordering only one side would not fail but would swap them silently: a writer that put
         * start 3 before end 7 would have them read back as end 3 and start 7.
         */
        public int end_index;
        public int start_index;

        public DetailsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Four strings come before the two ints. Each string may be null and reads back as
            // null.
            dest.writeString(this.content);
            dest.writeString(this.corrected);
            dest.writeString(this.type);
            dest.writeString(this.origin);
            dest.writeInt(this.end_index);
            dest.writeInt(this.start_index);
        }

        /**
         * Mirrors writeToParcel field for field. This constructor serves both
         * createTypedArrayList, through CREATOR, and readList, which finds CREATOR through the
         * stored class name.
         */
        protected DetailsBean(Parcel in) {
            this.content = in.readString();
            this.corrected = in.readString();
            this.type = in.readString();
            this.origin = in.readString();
            this.end_index = in.readInt();
            this.start_index = in.readInt();
        }

        public static final Parcelable.Creator<DetailsBean> CREATOR = new Parcelable.Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel source) {
                return new DetailsBean(source);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }
}
