package com.teldatro.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MemberDetailsMoreEnumTest {

  @Test
  public void buttonsAreChosenByTheirCategoryInDeclarationOrder() {
    assertEquals(Arrays.asList(MemberDetailsMoreEnum.NEW_CUSTOMER_SALES_LOG,
            MemberDetailsMoreEnum.NEW_CUSTOMER_REGISTER_MEMBER,
            MemberDetailsMoreEnum.NEW_CUSTOMER_BIND_MEMBER,
            MemberDetailsMoreEnum.NEW_CUSTOMER_IS_MEMBER),
        MemberDetailsMoreEnum.Companion.getTypeList(MemberDetailsMoreCategory.MEMBER_NEW));
    assertEquals(Arrays.asList(MemberDetailsMoreEnum.MEMBER_RECEPTION_BOOK_DETAILS,
            MemberDetailsMoreEnum.MEMBER_RECEPTION_BOOK_MEMBER_PHONE,
            MemberDetailsMoreEnum.MEMBER_RECEPTION_BOOK_MEMBER_MESSAGE),
        MemberDetailsMoreEnum.Companion.getTypeList(MemberDetailsMoreCategory.MEMBER_RECEPTION_BOOK));
  }

  @Test
  public void memberButtonsAreThePhoneAndMessageOnes() {
    assertEquals(Arrays.asList(MemberDetailsMoreEnum.MEMBER_PHONE, MemberDetailsMoreEnum.MEMBER_MESSAGE),
        MemberDetailsMoreEnum.Companion.getMemberList());
  }

  @Test
  public void aCategoryWithoutButtonsGivesAnEmptyList() {
    assertTrue(MemberDetailsMoreEnum.Companion.getTypeList(MemberDetailsMoreCategory.MEMBER_EMPLOYEE).isEmpty());
  }
}
